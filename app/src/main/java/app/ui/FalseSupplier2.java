/*
 * Zero-argument Kotlin function whose invoke always returns Boolean.FALSE; MonitorDefaults holds
 * it as falseSupplier, which DebugOnlyRunner reads.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FalseSupplier2 extends Lambda implements Function0 {
    public FalseSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
