/*
 * Returns whether bit 1 (value 2) of the LazyFlagsHolder3 flags number is set; the first call
 * forces that lazy value.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit1Two extends Lambda implements Function0 {
    public LazyFlagBit1Two() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy flagsDelegate = LazyFlagsHolder3.flagsLazy;
        Object flagsValue = flagsDelegate.getValue();
        int flagsInt = ((Number) flagsValue).intValue();
        int bit1Mask = 2;
        int masked = flagsInt & bit1Mask;
        // Equality with the mask matches a non-zero test here: flags 3 give 2, true; flags 1 give
        // 0, false.
        boolean enabled = masked == bit1Mask;
        return Boolean.valueOf(enabled);
    }
}
