/*
 * Turns each native memory sample into a memory level. Used bytes are converted to megabytes and
 * pushed into a bounded window held in ReclaimRecordHolder. The window is smoothed with an
 * exponentially weighted average, blended with the latest reading and compared against the
 * configured thresholds. ReclaimRecordHolder also holds the current level and the number of
 * samples since the last report. The level callback fires when the level changes, or when one
 * level has held for levelEscapeCount samples. Nothing happens unless the native config exists and
 * is open.
 */
package app.ui;

import com.ss.android.ugc.aweme.memory.MemoryWatcherAB;

import java.util.Iterator;
import java.util.LinkedList;

import kotlin.Pair;

public final class NativeMemoryClassifier implements MemorySampleListener {
    @Override
    public final void onSample(MemorySample2 sample) {
        LinkedList<Double> sampleWindow = ReclaimRecordHolder.sampleWindow;
        // Used memory is allocated minus free; if free exceeds allocated, the value is negative.
        double usedBytes = sample.nativeTotalAllocated - sample.nativeTotalFree;
        MemoryWatcherAB.Config cfg = ((MemoryWatcherAB.WatcherConfig) MemoryWatcherAB.watcherConfig.getValue()).nativeConfig;
        if (cfg != null && cfg.isOpen) {
            double unit = 1024;
            // Example: 52428800 used bytes / 1024 / 1024 = 50.0 MB.
            double usedMb = usedBytes / unit / unit;
            // The oldest entry is dropped once the window is full; a windowSize of zero or less
            // still keeps the one newest sample.
            if (sampleWindow.size() >= cfg.windowSize) {
                sampleWindow.pollFirst();
            }
            sampleWindow.offerLast(usedMb);
            // Exponentially weighted average over the window, seeded with its first sample
            double average = ((Number) CollectionHelper.first(sampleWindow)).doubleValue();
            Iterator<Double> iterator = sampleWindow.iterator();
            while (iterator.hasNext()) {
                double value = ((Number) iterator.next()).doubleValue();
                float alpha = cfg.alpha;
                // The seed sample is folded in again on the first pass; with alpha 0.5 and window
                // [40, 60], average goes 40 -> 40 -> 50.
                average = alpha * value + (1 - alpha) * average;
            }
            float ewmaRate = cfg.ewmaRate;
            // Blends the window average with the newest reading; with ewmaRate 0.8, average 50 and
            // usedMb 60, ema = 40 + 12 = 52.
            double ema = average * ewmaRate + (1 - ewmaRate) * usedMb;
            // Each threshold is a strict upper bound checked in order, so an ema equal to levelLow
            // is MEDIUM and one at or above levelHigh is EXTREME.
            MemoryLevel level = ema < cfg.levelLow ? MemoryLevel.LOW
                    : ema < cfg.levelMedium ? MemoryLevel.MEDIUM
                    : ema < cfg.levelHigh ? MemoryLevel.HIGH : MemoryLevel.EXTREME;
            Pair<MemoryLevel, Double> result = new Pair<>(level, ema);
            MemoryLevel newLevel = result.getFirst();
            double emaValue = result.getSecond();
            ReclaimRecordHolder.sampleCount = ReclaimRecordHolder.sampleCount + 1;
            // An unchanged level is reported again only after levelEscapeCount samples, and never
            // when that count is zero or negative; a changed level always goes on to be stored.
            if (newLevel == ReclaimRecordHolder.currentLevel) {
                if (ReclaimRecordHolder.sampleCount < cfg.levelEscapeCount) {
                    return;
                }
                if (cfg.levelEscapeCount <= 0) {
                    return;
                }
            }
            ReclaimRecordHolder.currentLevel = newLevel;
            if (ReclaimRecordHolder.levelCallback != null) {
                // Only the smoothed value is passed; the new level itself is kept in currentLevel.
                ReclaimRecordHolder.levelCallback.onMemoryLevel(emaValue);
            }
            // Resets after every report so the escape count starts again from the next sample.
            ReclaimRecordHolder.sampleCount = 0;
        }
    }
}
