/*
 * Zero-argument Kotlin function that creates a new MonitorHandlerHolder, and so starts a new
 * thread, on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MonitorHelperSupplier extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new MonitorHandlerHolder();
    }

    public MonitorHelperSupplier() {
        super(0);
    }
}
