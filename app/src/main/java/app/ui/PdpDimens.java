package app.ui;

/**
 * Pixel sizes computed once, at class load, from fixed dp values. They are not recomputed
 * afterwards.
 */
public final class PdpDimens {
    public static final int dimenMarginLarge = DimensionUtils2.roundToInt(DpConverter2.dpToPx(60));
    public static final int dimenMarginMedium = DimensionUtils2.roundToInt(DpConverter2.dpToPx(32));
    public static final int dimenStrokeWidth = DimensionUtils2.roundToInt(DpConverter2.dpToPx(1));
    public static final int dimenSpacingSmall = DimensionUtils2.roundToInt(DpConverter2.dpToPx(3));
    public static final int dimenCornerRadius = DimensionUtils2.roundToInt(DpConverter2.dpToPx(20));
}
