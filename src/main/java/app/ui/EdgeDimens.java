/*
 * Holds BASE_SPACING fixed at 0; the static block also runs the pixel conversion helpers.
 */
package app.ui;

public final class EdgeDimens {
    public static final int BASE_SPACING;

    static {
        BASE_SPACING = 0;
        PxUtils.px(DpUtils.dp(64));
        PxUtils.px(DpUtils.dp(0));
    }
}
