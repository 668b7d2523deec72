/*
 * isEnabled unboxes the Boolean held by enabledValue, which wraps
 * PerformanceSampleEnabledProvider; cacheMap likewise wraps ConcurrentMapProvider to supply a
 * concurrent map.
 */
package app.ui;

/**
 * 性能采样信息开关
 */
public final class PerformanceSampleGate {
    public static final PerformanceSampleGate INSTANCE = new PerformanceSampleGate();
    public static final LazyValue enabledValue = LazyValues.lazyOf(new PerformanceSampleEnabledProvider());
    public static final LazyValue cacheMap = LazyValues.lazyOf(new ConcurrentMapProvider());

    public static final boolean isEnabled() {
        return ((Boolean) enabledValue.getValue()).booleanValue();
    }
}
