/*
 * Zero-argument function that reads the current config from MonitorConfigHolder each time it is
 * invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CpuMonitorFactory extends LambdaBase implements Function0 {
    public CpuMonitorFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MonitorConfigHolder.get().getConfig();
    }
}
