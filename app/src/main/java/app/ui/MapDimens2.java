package app.ui;

/**
 * Computed once when the class loads, from dp values 42, 23, 46, 24 and 8.
 */
public final class MapDimens2 {
    public static final int markerSizeLarge = DimensionUtils2.toPx(DpConverter2.toDp(42));
    public static final int markerSizeSmall = DimensionUtils2.toPx(DpConverter2.toDp(23));
    public static final int markerSizeMedium = DimensionUtils2.toPx(DpConverter2.toDp(46));
    public static final int markerSizeTiny = DimensionUtils2.toPx(DpConverter2.toDp(24));
    public static final int iconPadding = DimensionUtils2.toPx(DpConverter2.toDp(8));
}
