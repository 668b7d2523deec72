/*
 * Caches tab_core_performance_monitor_enable; isEnabled returns true only when the cached integer
 * equals 1.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PerformanceMonitorFlag {
    public static final Lazy<Integer> enableValue = LazyKt.lazy(new PerformanceMonitorEnableProvider());

    public static boolean isEnabled() {
        return enableValue.getValue().intValue() == 1;
    }
}
