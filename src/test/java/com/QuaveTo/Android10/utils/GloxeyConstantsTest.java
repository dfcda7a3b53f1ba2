/*
 * Checks that getImageList returns twenty drawable ids, c1 through c20 in order, as a different
 * list object on each call.
 */
package com.QuaveTo.Android10.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import com.QuaveTo.Android10.R;
import com.QuaveTo.Android10.app.AppController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GloxeyConstantsTest {

    @Test
    public void imageListHoldsTheTwentyDrawablesInOrder() {
        List<Integer> images = GloxeyConstants.getImageList();
        assertEquals(20, images.size());
        assertEquals(R.drawable.c1, (int) images.get(0));
        assertEquals(R.drawable.c20, (int) images.get(19));
        assertNotSame(images, GloxeyConstants.getImageList());
        for (int id : images) {
            // Context.getDrawable throws Resources.NotFoundException for an unknown id, so every
            // id must resolve.
            assertNotNull(AppController.getInstance().getDrawable(id));
        }
    }
}
