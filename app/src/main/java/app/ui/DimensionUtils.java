package app.ui;

import android.content.res.Resources;

/**
 * Pixel sizes: a size already in pixels rounded to the nearest whole pixel, and dp converted to
 * pixels by the screen's density.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int roundToInt(float px) {
        return Math.round(px);
    }

    public static int toPx(float px) {
        return roundToInt(px);
    }

    public static int toPixels(float px) {
        return roundToInt(px);
    }

    public static int toPixelSize(float px) {
        return roundToInt(px);
    }

    public static int toIntPx(float px) {
        return roundToInt(px);
    }

    public static int round(float px) {
        return roundToInt(px);
    }

    public static int roundToPx(float px) {
        return roundToInt(px);
    }

    public static int px(float px) {
        return roundToInt(px);
    }

    public static int dpToPx(float px) {
        return roundToInt(px);
    }

    /** dp in pixels, by the screen's density. */
    public static float dp(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
