/*
 * Reads tab_core_performance_monitor_enable through the intValue overload of SettingsManager2's
 * primary provider; PerformanceMonitorFlag caches the result and treats only the value 1 as
 * enabled.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PerformanceMonitorEnableProvider extends Lambda<Integer> implements Function0<Integer> {
    public PerformanceMonitorEnableProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().intValue(31744, 0, 2, "tab_core_performance_monitor_enable", true);
    }
}
