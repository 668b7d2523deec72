/*
 * Pixel sizes for survey views, converted from dp through DpConverter2 once, when the class is
 * first loaded, and rounded to whole pixels with roundToInt.
 */
package app.ui;

import kotlin.math.MathKt;

public final class SurveyDimens {
    public static final int hugeSize = MathKt.roundToInt(DpConverter2.dpToPx(72));
    public static final int bigIconSize = MathKt.roundToInt(DpConverter2.dpToPx(36));
    public static final int largeIconSize = MathKt.roundToInt(DpConverter2.dpToPx(32));
    public static final int mediumIconSize = MathKt.roundToInt(DpConverter2.dpToPx(28));
    public static final int smallIconSize = MathKt.roundToInt(DpConverter2.dpToPx(20));
    public static final int iconPadding = MathKt.roundToInt(DpConverter2.dpToPx(6));
    public static final int smallMargin = MathKt.roundToInt(DpConverter2.dpToPx(2));
    public static final int mediumPadding = MathKt.roundToInt(DpConverter2.dpToPx(8));
    /**
     * Left as an unrounded float because a corner radius may be fractional; the two 12 dp margins
     * below come out identical.
     */
    public static final float cornerRadius = DpConverter2.dpToPx(14);
    public static final int horizontalMargin = MathKt.roundToInt(DpConverter2.dpToPx(12));
    public static final int bottomMarginLarge = MathKt.roundToInt(DpConverter2.dpToPx(12));
}
