package app.ui;

/** Pixel sizes: a fraction of pixels rounded to whole pixels, and dp in whole pixels. */
public final class DimenUtils2 {
    private DimenUtils2() {
    }

    /** px rounded to the nearest whole pixel. */
    public static int roundPx(float px) {
        return Math.round(px);
    }

    public static int toPx(float px) {
        return roundPx(px);
    }

    public static int floatToPx(float px) {
        return roundPx(px);
    }

    public static int roundToInt(float px) {
        return roundPx(px);
    }

    public static int toPixels(float px) {
        return roundPx(px);
    }

    public static int getPixelSize(float px) {
        return roundPx(px);
    }

    public static int roundToPx(float px) {
        return roundPx(px);
    }

    public static int toPixelSize(float px) {
        return roundPx(px);
    }

    public static int toPixelOffset(float px) {
        return roundPx(px);
    }

    /** dp in whole pixels. */
    public static int toPx(Number dp) {
        return roundPx(DpConverter2.dpToPx(dp));
    }

    public static int dp(float dp) {
        return toPx(Float.valueOf(dp));
    }

    public static int dp2px(float dp) {
        return dp(dp);
    }

    public static int dpToPx(float dp) {
        return dp(dp);
    }
}
