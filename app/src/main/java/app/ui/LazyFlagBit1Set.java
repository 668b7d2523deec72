/*
 * Returns whether bit 1 (value 2) of the LazyFlagsHolder2 flags number is set, reading the lazy
 * value each call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit1Set extends Lambda implements Function0 {
    public LazyFlagBit1Set() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = ((Number) LazyFlagsHolder2.flagsLazy.getValue()).intValue();
        // Flags 6 give 2 & 6 = 2, so true; flags 5 give 0, so false.
        int mask = 2 & value;
        return Boolean.valueOf(mask != 0);
    }
}
