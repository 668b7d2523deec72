/*
 * Sliding window of recent DeviceMetrics used by the auto-adaptive tasks. CollectDataTask appends
 * entries while holding this object's lock and removes the oldest once the window passes capacity.
 * The accessors here synchronize on the same monitor, so reads never see a half-done update.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.performance.LiveHostPerfAutoAdaptiveSetting;

import java.util.ArrayList;
import java.util.List;

public final class AdaptiveCenterState {
    public final int capacity;
    public int index;
    public int limit;
    public final List<DeviceMetrics> metrics = new ArrayList();

    public AdaptiveCenterState() {
        // The window size is the product of two settings; for example, 5 collections times a
        // threshold of 3 gives 15 entries.
        this.capacity = LiveHostPerfAutoAdaptiveSetting.getValue().continuousCollectMetricsCount * LiveHostPerfAutoAdaptiveSetting.getValue().upgradeThreshold;
        this.index = -1;
        this.limit = 100;
    }

    // Keeps only the most recent metrics entry.
    public final synchronized void clearToLatest() {
        DeviceMetrics lastOrNull = CollectionUtils.lastOrNull((List) this.metrics);
        this.metrics.clear();
        if (lastOrNull != null) {
            this.metrics.add(lastOrNull);
        }
    }

    /**
     * Returns null while no metrics have been collected yet.
     */
    public final synchronized DeviceMetrics getLatest() {
        return (DeviceMetrics) CollectionUtils.lastOrNull((List) this.metrics);
    }
}
