/*
 * A zero-argument Kotlin function that converts 120 dp to pixels and returns the rounded count,
 * boxed, on every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigIntE extends Lambda implements Function0 {

    public DefaultConfigIntE() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // For large sizes, roundToInt clamps any result above Int.MAX_VALUE to that maximum
        // instead of overflowing.
        int px = MathKt.roundToInt(DpConverter2.dpToPx(120));
        return Integer.valueOf(px);
    }
}
