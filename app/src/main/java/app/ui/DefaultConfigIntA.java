/*
 * A zero-argument Kotlin function that converts 7 dp to pixels on each call and returns the
 * rounded result boxed as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigIntA extends Lambda implements Function0 {

    public DefaultConfigIntA() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // If dpToPx(7) returned 17.5f, roundToInt would give 18, because it rounds ties toward
        // positive infinity.
        int px = MathKt.roundToInt(DpConverter2.dpToPx(7));
        return Integer.valueOf(px);
    }
}
