/*
 * Creates a LynxMemoryUsageGlobalReporter and initializes it with the owning monitor's context
 * before handing it back.
 */
package app.ui;

import com.bytedance.lynx.service.reporter.performance.LynxMemoryUsageGlobalReporter;

import kotlin.jvm.functions.Function0;

public final class MemoryUsageReporterFactory extends Lambda implements Function0<LynxMemoryUsageGlobalReporter> {
    public final MemoryUsageMonitor owner;

    public MemoryUsageReporterFactory(MemoryUsageMonitor owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public LynxMemoryUsageGlobalReporter invoke() {
        LynxMemoryUsageGlobalReporter instance = new LynxMemoryUsageGlobalReporter();
        // Initialization happens before the return, so callers never receive an uninitialized
        // reporter.
        instance.onInitialize(owner.context);
        return instance;
    }
}
