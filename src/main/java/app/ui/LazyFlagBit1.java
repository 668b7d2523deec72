/*
 * Returns whether bit 1 (value 2) of the LazyFlags flags number is set, reading the deferred value
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit1 extends Lambda implements Function0 {
    public LazyFlagBit1() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int flags = ((Number) LazyFlags.flagsLazy.getValue()).intValue();
        // Flags 3 give 2, so true; flags 4 give 0, so false.
        boolean bit1 = (flags & 2) == 2;
        return bit1;
    }
}
