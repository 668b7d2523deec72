/*
 * Returns a fixed pixel offset: 7 dp plus 4 dp twice, each converted and rounded separately.
 * Callers in this package subtract it from sheet heights.
 */
package app.ui;

import kotlin.math.MathKt;

public final class PoiSheetHeightUtils {

    public static int getPeekHeightOffset() {
        float dp7 = DpConverter.dpToPx(7);
        int px7 = MathKt.roundToInt(dp7);
        Integer dp4 = 4;
        int px4 = MathKt.roundToInt(DpConverter.dpToPx(dp4));
        int px4Second = MathKt.roundToInt(DpConverter.dpToPx(dp4));
        return px7 + px4 + px4Second;
    }
}
