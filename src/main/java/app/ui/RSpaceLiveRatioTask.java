/*
 * Adjusts the RSpace live ratio through RSpaceLiveRatioOpt from a ten-sample sliding average of
 * used Java heap, as a fraction of maxMemory. The first threshold entry whose key is at least that
 * average sets the ratio. With no match, the fallback calls LIZIZ and records 75. For
 * minIntervalMs after a change, checks act as a cooldown and also empty the sample window.
 */
package app.ui;

import com.bytedance.common.jato.boost.RSpaceLiveRatioOpt;

import java.util.LinkedList;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RSpaceLiveRatioTask implements PeriodicTask {
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public final Queue<Long> recentStats = new LinkedList<>();
    /**
     * Ascending keys mean the smallest usage bound that covers the average is chosen.
     */
    public final NavigableMap<Float, Integer> ratioThresholds = new TreeMap<>();
    public int currentRatio = 0;
    public long lastChangeTime = 0;
    public final long minIntervalMs;

    public RSpaceLiveRatioTask(Map<Float, Integer> rThres, long minIntMs) {
        this.ratioThresholds.putAll(rThres);
        this.minIntervalMs = minIntMs;
    }

    @Override
    public final void check() {
        long currentTime = System.currentTimeMillis();

        if (currentTime - this.lastChangeTime < this.minIntervalMs) {
            if (!this.recentStats.isEmpty()) {
                this.recentStats.clear();
            }

            return;
        }

        Runtime runtime = Runtime.getRuntime();
        // The average is measured against maxMemory, the heap limit, not the current heap size.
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

        // Example: with keys 0.4→50 and 0.7→60, an average of 0.55 selects 60, while 0.9 matches
        // nothing and falls back to 75.
        for (Map.Entry<Float, Integer> entry : this.ratioThresholds.entrySet()) {
            if (avgUsage <= entry.getKey()) {
                // The new ratio is applied without a range check or a success result, so the first
                // covering key always ends the search.
                if (!entry.getValue().equals(this.currentRatio)) {
                    int newRatio = entry.getValue();
                    RSpaceLiveRatioOpt.LIZ(newRatio);
                    this.currentRatio = newRatio;
                    this.lastChangeTime = currentTime;
                }

                return;
            }
        }

        // No threshold matched: fall back to the default ratio
        if (this.currentRatio == 0 || this.currentRatio != 75) {
            // Stores 75 after LIZIZ, so repeated unmatched checks do not call it again.
            RSpaceLiveRatioOpt.LIZIZ();
            this.currentRatio = 75;
            this.lastChangeTime = currentTime;
        }
    }
}
