/*
 * A zero-argument Kotlin function that converts 5 dp to pixels on each invoke and returns the
 * rounded pixel count as a boxed Integer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigIntB extends Lambda implements Function0 {

    public DefaultConfigIntB() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Each call runs the conversion again, so nothing is cached here; wrapping the function in
        // a Kotlin Lazy would make it run once.
        int px = MathKt.roundToInt(DpConverter2.dpToPx(5));
        return Integer.valueOf(px);
    }
}
