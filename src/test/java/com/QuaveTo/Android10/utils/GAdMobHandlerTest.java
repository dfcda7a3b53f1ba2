/*
 * Checks that GAdMobHandler's interstitial and banner loads reach their AdListener. The ad classes
 * answer by posting onAdLoaded to the main looper, so each test idles it before counting.
 */
package com.QuaveTo.Android10.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.QuaveTo.Android10.app.AppController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GAdMobHandlerTest {

    /**
     * JUnit makes a new test instance per method, so each test starts from zero and expects
     * exactly one callback.
     */
    private int loaded;
    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            loaded++;
        }
    };

    @Test
    public void interstitialLoadsAndReachesItsListener() {
        assertNotNull(GAdMobHandler.loadInterstitialAd(listener));
        // Robolectric's main looper holds posted callbacks until idled; without this the count
        // would still be 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded);
    }

    @Test
    public void bannerLoadReachesItsListener() {
        // Needs Robolectric to have created AppController for the run; otherwise getInstance() is
        // null.
        AdView adView = new AdView(AppController.getInstance());
        adView.setAdListener(listener);
        GAdMobHandler.loadBannerAd(adView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded);
    }
}
