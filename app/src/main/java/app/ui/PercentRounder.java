/*
 * Rounds a ratio in (0, 1] to three decimals, so 0.12345 becomes 0.123. Zero and negatives pass
 * through unchanged, and anything above 1 gives -1.0.
 */
package app.ui;

import kotlin.math.MathKt;

public final class PercentRounder {
    public static double roundPercent(double value) {
        if (value <= 0.0) {
            return value;
        }
        if (value <= 1) {
            double factor = 1000;
            return MathKt.roundToLong(value * factor) / factor;
        }
        return -1.0;
    }
}
