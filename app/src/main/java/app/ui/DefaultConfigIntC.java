/*
 * A zero-argument Kotlin function whose invoke turns 16 dp into a rounded pixel count and boxes it
 * as an Integer.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.math.MathKt;

public final class DefaultConfigIntC extends Lambda implements Function0 {

    public DefaultConfigIntC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // roundToInt throws IllegalArgumentException if the converter ever yields NaN, so a NaN
        // result fails here rather than returning a value.
        int px = MathKt.roundToInt(DpConverter2.dpToPx(16));
        return Integer.valueOf(px);
    }
}
