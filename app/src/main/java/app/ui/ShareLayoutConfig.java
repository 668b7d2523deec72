package app.ui;

/**
 * Each size is computed once, when the object is built. For example, 84 goes through toPx and then
 * roundToInt.
 */
public final class ShareLayoutConfig {
    public boolean enabled;

    public int itemWidth = DimensionUtils2.roundToInt(DpConverter2.toPx(84));
    public int horizontalPadding = DimensionUtils2.roundToInt(DpConverter2.toPx(8));
    public int verticalPadding = DimensionUtils2.roundToInt(DpConverter2.toPx(9));
    public int itemSpacing = DimensionUtils2.roundToInt(DpConverter2.toPx(4));
    public int itemHeight = DimensionUtils2.roundToInt(DpConverter2.toPx(9));

    public boolean visible = true;
    public int avatarSize = DimensionUtils2.roundToInt(DpConverter2.toPx(66));
    public int iconSize = DimensionUtils2.roundToInt(DpConverter2.toPx(48));
    public int textSize = DimensionUtils2.roundToInt(DpConverter2.toPx(24));

    /**
     * These are boxed so they can be null, and both start as null.
     */
    public Integer minColumns;
    public Integer maxColumns;
}
