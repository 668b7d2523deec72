/*
 * Holds public, mutable sizing values for a share layout. Each int default is a dp amount turned
 * into pixels by DpConverter2.toPx and rounded to the nearest int by roundToInt, computed once per
 * instance.
 */
package app.ui;

import kotlin.math.MathKt;

public final class ShareLayoutConfig {
    public boolean enabled;

    public int itemWidth = MathKt.roundToInt(DpConverter2.toPx(84));
    public int horizontalPadding = MathKt.roundToInt(DpConverter2.toPx(8));
    public int verticalPadding = MathKt.roundToInt(DpConverter2.toPx(9));
    public int itemSpacing = MathKt.roundToInt(DpConverter2.toPx(4));
    public int itemHeight = MathKt.roundToInt(DpConverter2.toPx(9));

    public boolean visible = true;
    public int avatarSize = MathKt.roundToInt(DpConverter2.toPx(66));
    public int iconSize = MathKt.roundToInt(DpConverter2.toPx(48));
    public int textSize = MathKt.roundToInt(DpConverter2.toPx(24));

    /**
     * These are boxed and start null, unlike the int fields.
     */
    public Integer minColumns;
    public Integer maxColumns;
}
