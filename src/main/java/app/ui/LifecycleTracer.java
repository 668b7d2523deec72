/*
 * Times a lifecycle action and adds its duration, labelled with the owner name and "Lifecycle", to
 * the performance monitor.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LifecycleTracer implements TraceRunner {
    public final String ownerName;

    public LifecycleTracer(String ownerName) {
        this.ownerName = ownerName;
    }

    @Override
    public final void runTraced(String phase, Function0<Unit> action) {
        // Taken before the action so the duration covers the whole invoke; the finally block
        // records it even if the action throws.
        long startTime = SystemClock.elapsedRealtime();
        try {
            action.invoke();
        } finally {
            // Only record the duration while a trace is active.
            if (PerfTracer.currentTrace() != null) {
                PdpPerfMonitor.accumulateDuration(startTime, this.ownerName, "Lifecycle");
            }
        }
    }
}
