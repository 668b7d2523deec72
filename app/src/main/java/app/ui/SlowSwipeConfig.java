/*
 * Shared DimensionPair of 200 dp and 320 dp, each converted to pixels and rounded to an int.
 */
package app.ui;

import kotlin.math.MathKt;

public final class SlowSwipeConfig extends DimensionPair {
    public static final SlowSwipeConfig INSTANCE = new SlowSwipeConfig();

    public SlowSwipeConfig() {
        super(MathKt.roundToInt(DpConverter2.dpToPx(200)),
                MathKt.roundToInt(DpConverter2.dpToPx(320)));
    }
}
