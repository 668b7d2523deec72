package app.ui;

/**
 * Object for device info, lazy initialized CPU count and Total Memory
 */
public final class DeviceInfo4 {
    public static final DeferredValue2 cpuCount = LazyFactory2.lazy(new CpuCountProbe());
    public static DeviceTypeProvider listener;
    public static final DeferredValue2 totalMemory = LazyFactory2.lazy(new TotalMemoryProbe());

    public static int getCpuCount() {
        // Runtime.availableProcessors always reports at least 1.
        return ((Number) cpuCount.getValue()).intValue();
    }

    public static long getTotalMemory() {
        // Returns -1 when the probe could not read memory info.
        return ((Number) totalMemory.getValue()).longValue();
    }

}
