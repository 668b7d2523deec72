/*
 * A zero-argument Kotlin function that computes the same value as DefaultConfigIntA, namely 7 dp
 * rounded to pixels, and returns it as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigIntD extends Lambda implements Function0 {

    public DefaultConfigIntD() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Passing super(0) above declares arity zero, which matches Function0, so invoke takes no
        // arguments.
        int px = MathKt.roundToInt(DpConverter2.dpToPx(7));
        return Integer.valueOf(px);
    }
}
