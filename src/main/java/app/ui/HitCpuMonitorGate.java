/*
 * Zero-argument check that is true only when the CPU-monitor setting is on and the middle monitor
 * reports a sample hit; the setting is read first, which short-circuits the sample check.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

import kotlin.jvm.functions.Function0;

public final class HitCpuMonitorGate extends Lambda implements Function0<Boolean> {
    public HitCpuMonitorGate() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return ((Boolean) SearchPerfSettings.cpuMonitorEnabled.getValue()) && SearchMiddleMonitor.INSTANCE.getHitCpuMonitorSample();
    }
}
