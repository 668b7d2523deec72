package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen measures: dp to pixels with the system's density, the status bar's height and the
 * screen's size in pixels.
 */
public final class ScreenUtils9 {
    public static final ScreenUtils9 INSTANCE = new ScreenUtils9();

    private ScreenUtils9() {
    }

    public static float dpToPx(Number dp) {
        return dp.floatValue() * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The status bar's height in pixels for this context. */
    public static int fromContext(Context context) {
        return ViewVisibility4.getStatusBarHeight(context);
    }

    /** The screen's width and height in pixels, in that order. */
    public static int[] getScreenSizePixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
