/*
 * Checks whether available device memory has fallen to a configured threshold, and records the
 * lowest available value seen.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.livesdk.performance.memory.PlayerMemOptimizeSetting;
import com.bytedance.android.livesdk.performance.memory.WatchMemoryOptimizeSetting;

/* Memory threshold checker — compares available memory against configured limit */
public final class MemoryChecker {

    public static volatile boolean isChecking = false;

    public final Context context;

    /**
     * Lowest available byte count seen by any instance; -1 means no reading has been taken yet.
     */
    public static long minAvailableMemory = -1L;

    public MemoryChecker(Context context) {
        this.context = context;
    }

    /* Returns true if available memory ≤ configured threshold */
    public final boolean isMemoryExceeded() {
        boolean exceeded = false;
        try {
            long totalBytes = PlayerMemOptimizeSetting.enableSlowMethodOpt()
                              ? DeviceMemory.getTotalMemory(context)
                              : DeviceMemory.getTotalMemory(context);
            long availableBytes = DeviceMemory.getAvailableMemory(context);
            // The threshold is chosen by total memory size. A null threshold means none applies,
            // and the method then returns false.
            Integer thresholdPct = WatchMemoryOptimizeSetting.getConfigThreshold(totalBytes);
            /* thresholdPct in MB — exceeded if available ≤ threshold*1MB */
            if (thresholdPct != null && availableBytes <= (long)thresholdPct.intValue() * 1024 * 1024) {
                exceeded = true;
            }
            /* track minimum available memory */
            if (minAvailableMemory == -1L || availableBytes < minAvailableMemory) {
                minAvailableMemory = availableBytes;
            }
            // exceeded is returned only when a threshold exists; otherwise control falls through
            // to false.
            if (thresholdPct != null) {
                thresholdPct.intValue();
                return exceeded;
            }
            ResultBox.constructor_impl(null);
        } catch (Throwable e) {
            // Any Throwable from the memory reads or the settings lookup ends here, and the method
            // returns false.
            ResultBox.constructor_impl(new ResultFailure(e));
        }
        return false;
    }
}
