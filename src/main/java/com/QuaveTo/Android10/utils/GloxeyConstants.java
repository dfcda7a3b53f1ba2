/*
 * Supplies the drawable resource ids c1 through c20 as a list.
 */
package com.QuaveTo.Android10.utils;

import com.QuaveTo.Android10.R;

import java.util.ArrayList;

public class GloxeyConstants {

    public static ArrayList<Integer> getImageList() {
        // A new list is built on each call, so a caller may change its copy freely; index 0 holds
        // c1 and index 19 holds c20, twenty entries in all.
        ArrayList<Integer> imageList = new ArrayList<>();
        imageList.add(R.drawable.c1);
        imageList.add(R.drawable.c2);
        imageList.add(R.drawable.c3);
        imageList.add(R.drawable.c4);
        imageList.add(R.drawable.c5);
        imageList.add(R.drawable.c6);
        imageList.add(R.drawable.c7);
        imageList.add(R.drawable.c8);
        imageList.add(R.drawable.c9);
        imageList.add(R.drawable.c10);
        imageList.add(R.drawable.c11);
        imageList.add(R.drawable.c12);
        imageList.add(R.drawable.c13);
        imageList.add(R.drawable.c14);
        imageList.add(R.drawable.c15);
        imageList.add(R.drawable.c16);
        imageList.add(R.drawable.c17);
        imageList.add(R.drawable.c18);
        imageList.add(R.drawable.c19);
        imageList.add(R.drawable.c20);
        return imageList;
    }
}
