/*
 * Pixel sizes for the product page, each converted from dp and rounded to a whole pixel.
 */
package app.ui;

import kotlin.math.MathKt;

public final class PdpDimens {
    /**
     * Fixed once when the class loads, so a later density change does not update them.
     */
    public static final int dimenMarginLarge = MathKt.roundToInt(DpConverter2.dpToPx(60));
    public static final int dimenMarginMedium = MathKt.roundToInt(DpConverter2.dpToPx(32));
    public static final int dimenStrokeWidth = MathKt.roundToInt(DpConverter2.dpToPx(1));
    public static final int dimenSpacingSmall = MathKt.roundToInt(DpConverter2.dpToPx(3));
    public static final int dimenCornerRadius = MathKt.roundToInt(DpConverter2.dpToPx(20));
}
