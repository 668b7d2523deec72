/*
 * Adjusts the dense-region threshold through BlackDenseRegionThresholdOpt based on average Java
 * heap use. Each check adds the used heap to a ten-sample sliding window. Once the window is full,
 * the average as a fraction of maxMemory selects the first map entry whose key is at least that
 * fraction; if none fits, the default of 95 is restored. After a change, checks within
 * minIntervalMs empty the window, so the next decision needs ten fresh samples.
 */
package app.ui;

import com.bytedance.common.jato.boost.BlackDenseRegionThresholdOpt;

import java.util.LinkedList;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DenseRegionThresholdTask implements PeriodicTask {
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public final Queue<Long> recentStats = new LinkedList<>();
    /**
     * A TreeMap iterates keys in ascending order, so the smallest usage bound that covers the
     * average wins.
     */
    public final NavigableMap<Float, Integer> thresholdThresholds = new TreeMap<>();
    public int currentThreshold = 0;
    public long lastChangeTime = 0;
    public final long minIntervalMs;

    public DenseRegionThresholdTask(Map<Float, Integer> thresholds, long minIntMs) {
        this.thresholdThresholds.putAll(thresholds);
        this.minIntervalMs = minIntMs;
    }

    @Override
    public final void check() {
        long currentTime = System.currentTimeMillis();

        // Clearing during the cooldown keeps samples taken just after a change from counting.
        if (currentTime - this.lastChangeTime < this.minIntervalMs) {
            if (!this.recentStats.isEmpty()) {
                this.recentStats.clear();
            }

            return;
        }

        Runtime runtime = Runtime.getRuntime();
        long totalHeap = runtime.maxMemory();
        long usedHeap = runtime.totalMemory() - runtime.freeMemory();

        // Dropping the oldest sample keeps the window at ten entries.
        if (this.recentStats.size() >= 10) {
            this.recentStats.poll();
        }

        this.recentStats.offer(usedHeap);

        if (this.recentStats.size() < 10) {
            return;
        }

        long sumUsage = 0;

        for (Long stat : this.recentStats) {
            sumUsage += stat;
        }

        // Average used heap over the last 10 samples, as a fraction of the max heap
        float avgUsage = (float) (((double) sumUsage / this.recentStats.size()) / totalHeap);

        // Example: with keys 0.5→80 and 0.8→60, an average of 0.6 skips 0.5 and selects 60.
        for (Map.Entry<Float, Integer> entry : this.thresholdThresholds.entrySet()) {
            if (avgUsage <= entry.getKey()) {
                int newThreshold = entry.getValue();

                // A value below 0 or above 100 is skipped, and the next larger key is tried.
                if (newThreshold >= 0 && newThreshold <= 100) {
                    if (this.currentThreshold != newThreshold) {
                        // The threshold and timestamp change only when this call returns 1;
                        // otherwise the same entry is tried again on the next full window.
                        if (BlackDenseRegionThresholdOpt.LIZIZ(newThreshold) == 1) {
                            this.currentThreshold = newThreshold;
                            this.lastChangeTime = currentTime;
                        }
                    }

                    return;
                }
            }
        }

            // No threshold matched: fall back to the default threshold
            if (this.currentThreshold == 0 || this.currentThreshold != 95) {
                // Calls LIZ and stores 95, so later checks that again match nothing skip this call
                // while 95 is stored.
                BlackDenseRegionThresholdOpt.LIZ();
                this.currentThreshold = 95;
                this.lastChangeTime = currentTime;
            }
    }
}
