/*
 * Combines the latest CPU, memory and battery samples into one overall pressure level. takeSample
 * looks up each weighted kind in MonitorRegistry and treats a missing sample or level as Unknown.
 * It records each level in a ResourceReport and sums each level's score times its weight. The sum
 * is then bucketed against thresholds that lie between the all-Critical and all-Low totals.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResourceMonitor extends BaseMonitor {
    public static final ResourceMonitor instance = new ResourceMonitor();
    /**
     * The weights sum to 10, a multiple of 5, so the step computed in takeSample divides exactly.
     */
    public static final Map<ResourceKind, Integer> weights;

    static {
        Map<ResourceKind, Integer> map = new LinkedHashMap<>();
        map.put(ResourceType2.Cpu, 4);
        map.put(ResourceType2.Memory, 4);
        map.put(ResourceType2.Battery, 2);
        weights = map;
    }

    // Weighted score when every resource is at the critical level.
    public static int totalScore() {
        int total = 0;
        for (Map.Entry<ResourceKind, Integer> entry : weights.entrySet()) {
            // Each weight multiplies the same Critical score, so the result is that score times
            // 10.
            total += PressureLevel.Critical.getScore() * entry.getValue();
        }
        return total;
    }

    @Override
    public final long intervalMs() {
        return 3000L;
    }

    @Override
    public final ResourceKind kind() {
        return MonitorKind.ResDash;
    }

    @Override
    public final Object newSample() {
        return new ResourceReport();
    }

    @Override
    public final long initialDelayMs() {
        return 1000L;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final long minIntervalMs() {
        return 1000L;
    }

    @Override
    public final Object takeSample() {
        ResourceReport report = new ResourceReport();
        int lowScore = 0;
        int score = 0;
        for (Map.Entry<ResourceKind, Integer> entry : weights.entrySet()) {
            MonitorSample sample = (MonitorSample) MonitorRegistry.get(entry.getKey(), null);
            LevelHolder2 holder = new LevelHolder2();
            PressureLevel level;
            // The assignment inside the condition runs only when sample is non-null.
            if (sample == null || (level = sample.level) == null) {
                level = PressureLevel.Unknown;
            }
            holder.level = level;
            if (RuntimeFlags2.enabled && sample != null) {
                sample.describe();
            }
            report.levels.put(entry.getKey(), holder);
            // The score gained here follows the weight, so Cpu and Memory each count twice as much
            // as Battery.
            score += holder.level.getScore() * entry.getValue();
        }

        // lowScore is the weighted sum if every kind were Low, computed the same way as
        // totalScore.
        for (Map.Entry<ResourceKind, Integer> entry : weights.entrySet()) {
            lowScore += PressureLevel.Low.getScore() * entry.getValue();
        }

        // With c as the Critical score and l as the Low score, totalScore is 10c, lowScore is 10l
        // and step is 2(l - c). The cut-offs are then 10c + 2(l - c), 10c + 3(l - c) and 10c + 4(l
        // - c).
        int step = (lowScore - totalScore()) / 5;
        // Scores below the first cut-off are Critical, below the second High, below the third
        // Medium, and anything higher is Low.
        report.level = score < totalScore() + step ? PressureLevel.Critical
                : score < totalScore() + step * 1.5 ? PressureLevel.High
                : score < totalScore() + step * 2 ? PressureLevel.Medium : PressureLevel.Low;
        report.score = score;
        return report;
    }

    /**
     * Only the overall level decides a change, so score moves within one bucket are not reported.
     */
    @Override
    public final boolean isChanged(Object previous, Object current) {
        return ((MonitorSample) previous).level != ((MonitorSample) current).level;
    }
}
