package app.ui;

/**
 * Pixel sizes are computed once when the class loads and rounded to whole pixels. cornerRadius
 * stays a float.
 */
public final class SurveyDimens {
    public static final int hugeSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(72));
    public static final int bigIconSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(36));
    public static final int largeIconSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(32));
    public static final int mediumIconSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(28));
    public static final int smallIconSize = DimensionUtils2.roundToPx(DpConverter2.dpToPx(20));
    public static final int iconPadding = DimensionUtils2.roundToPx(DpConverter2.dpToPx(6));
    public static final int smallMargin = DimensionUtils2.roundToPx(DpConverter2.dpToPx(2));
    public static final int mediumPadding = DimensionUtils2.roundToPx(DpConverter2.dpToPx(8));
    public static final float cornerRadius = DpConverter2.dpToPx(14);
    public static final int horizontalMargin = DimensionUtils2.roundToPx(DpConverter2.dpToPx(12));
    public static final int bottomMarginLarge = DimensionUtils2.roundToPx(DpConverter2.dpToPx(12));
}
