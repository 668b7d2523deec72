package com.ss.android.ugc.aweme.shortvideo;

import android.content.Context;
import android.content.res.Resources;

/**
 * The screen's and the window's size in pixels, the status bar's height, and dp in pixels, from
 * the context's resources.
 */
public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The framework's status_bar_height dimension, 0 where the platform has none. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** The width that the context's window is laid out in. */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp in pixels at the context's density, rounded half up once truncated. */
    public static float dip2Px(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density + 0.5f;
    }
}
