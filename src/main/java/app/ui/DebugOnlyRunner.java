package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The block runs on the calling thread or not at all.
 */
public final class DebugOnlyRunner {
    // Runs the block only while the switch in MonitorDefaults is on.
    public static final void runIfEnabled(Function0<Unit> function) {
        if (MonitorDefaults.falseSupplier.invoke().booleanValue()) {
            function.invoke();
        }
    }
}
