/*
 * Holds marker and padding sizes, each converted from a fixed value and rounded to an int once,
 * when the class loads.
 */
package app.ui;

import kotlin.math.MathKt;

public final class MapDimens2 {
    public static final int markerSizeLarge = MathKt.roundToInt(DpConverter2.toDp(42));
    public static final int markerSizeSmall = MathKt.roundToInt(DpConverter2.toDp(23));
    public static final int markerSizeMedium = MathKt.roundToInt(DpConverter2.toDp(46));
    public static final int markerSizeTiny = MathKt.roundToInt(DpConverter2.toDp(24));
    public static final int iconPadding = MathKt.roundToInt(DpConverter2.toDp(8));
}
