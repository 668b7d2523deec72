/*
 * Returns whether bit 0 of the LazyFlagsHolder3 flags number is set; the first call forces that
 * lazy value, which Kotlin's lazy then keeps for later calls.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class LazyFlagBit0Three extends Lambda implements Function0 {
    public LazyFlagBit0Three() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Lazy flagsDelegate = LazyFlagsHolder3.flagsLazy;
        Object flagsValue = flagsDelegate.getValue();
        int flagsInt = ((Number) flagsValue).intValue();
        int bit0Mask = 1;
        int masked = flagsInt & bit0Mask;
        // For a single bit, equality with the mask matches a non-zero test: flags 5 give 1, true;
        // flags 4 give 0, false.
        boolean enabled = masked == bit0Mask;
        return Boolean.valueOf(enabled);
    }
}
