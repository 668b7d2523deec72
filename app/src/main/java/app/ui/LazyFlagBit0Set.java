/*
 * Returns whether bit 0 of the LazyFlagsHolder2 flags number is set, forcing that lazy value if it
 * is not computed yet.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit0Set extends Lambda implements Function0 {
    public LazyFlagBit0Set() {
        super(0);
    }

    @Override
    public final Object invoke() {
        int value = ((Number) LazyFlagsHolder2.flagsLazy.getValue()).intValue();
        // Flags 3 give 1 & 3 = 1, so true; flags 2 give 0, so false.
        int mask = 1 & value;
        return Boolean.valueOf(mask != 0);
    }
}
