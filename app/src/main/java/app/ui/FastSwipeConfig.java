/*
 * Shared DimensionPair of 150 dp and 200 dp, each converted to pixels and rounded to an int.
 */
package app.ui;

import kotlin.math.MathKt;

public final class FastSwipeConfig extends DimensionPair {
    public static final FastSwipeConfig INSTANCE = new FastSwipeConfig();

    public FastSwipeConfig() {
        super(MathKt.roundToInt(DpConverter2.dpToPx(150)),
                MathKt.roundToInt(DpConverter2.dpToPx(200)));
    }
}
