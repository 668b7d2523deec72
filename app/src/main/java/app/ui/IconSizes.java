/*
 * Four rounded pixel sizes converted from 2, 3 and 4dp, plus one from -4dp, all fixed when the
 * class first loads.
 */
package app.ui;

public final class IconSizes {
    public static final int tinySize = DimenUtils2.roundPx(DpConverter2.dpToPx(2));
    public static final int smallSize = DimenUtils2.roundPx(DpConverter2.dpToPx(3));
    public static final int mediumSize = DimenUtils2.roundPx(DpConverter2.dpToPx(4));
    public static final int negativeSize = DimenUtils2.roundPx(DpConverter2.dpToPx(-4));
}
