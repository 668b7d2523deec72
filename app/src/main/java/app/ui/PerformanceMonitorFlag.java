package app.ui;

import kotlin.Lazy;

public final class PerformanceMonitorFlag {
    public static final Lazy<Integer> enableValue = LazyFactory2.lazy(new PerformanceMonitorEnableProvider());

    public static boolean isEnabled() {
        // True only for exactly 1. A value of 2, 0 or a negative gives false.
        return enableValue.getValue().intValue() == 1;
    }
}
