/*
 * Returns whether bit 0 of the LazyFlags flags number is set, reading the deferred value on each
 * invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit0 extends Lambda implements Function0 {
    public LazyFlagBit0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue2 delegate = LazyFlags.flagsLazy;
        int flags = ((Number) delegate.getValue()).intValue();
        // Flags 7 give 1, so true; flags 6 give 0, so false.
        boolean set = (flags & 1) == 1;
        return set;
    }
}
