/*
 * Holds dp sizes converted to pixels once, when the class initializes, so callers read the ZERO,
 * DP_100, DP_199 and DP_200 pixel values without converting again.
 */
package app.ui;

public final class DimensionConstants2 {
    public static final float ZERO;
    public static final float DP_199;
    public static final float DP_100;
    public static final float DP_200;

    static {
        ZERO = DpConverter2.toPx(0);
        DpConverter2.toPx(99.0f);
        DP_100 = DpConverter2.toPx(100);
        DP_199 = DpConverter2.toPx(199);
        DP_200 = DpConverter2.toPx(200);
        DpConverter2.toPx(299);
        DpConverter2.toPx(300);
        DpConverter2.toPx(399);
    }
}
