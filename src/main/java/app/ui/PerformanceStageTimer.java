/*
 * Keeps per-stage start and end timestamps in two arrays indexed by PerformanceStage ordinal,
 * writable through the public fields. reportCostTimes then writes each completed stage's duration
 * into a caller-supplied map and logs it.
 */
package app.ui;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class PerformanceStageTimer {
    public final long[] startTimes;
    public final long[] endTimes;

    public PerformanceStageTimer() {
        int startCount = PerformanceStage.values().length;
        long[] starts = new long[startCount];
        for (int i = 0; i < startCount; i++) {
            // -1 marks a time as unset; reportCostTimes skips any stage still holding it.
            starts[i] = -1L;
        }
        startTimes = starts;
        int endCount = PerformanceStage.values().length;
        long[] ends = new long[endCount];
        for (int i = 0; i < endCount; i++) {
            ends[i] = -1L;
        }
        endTimes = ends;
    }

    public final void reportCostTimes(@NotNull Map<String, String> params) {
        for (PerformanceStage stage : PerformanceStage.values()) {
            long start = startTimes[stage.ordinal()];
            long end = endTimes[stage.ordinal()];

            // Both times must be strictly positive, so stages with an unset or zero time are left
            // out of params.
            if (start > 0L && end > 0L) {
                String stageKey = stage.getStage();
                StringBuilder keyBuilder = StringBuilderUtils.newBuilder();
                keyBuilder.append("cost_time_").append(stageKey);
                String key = StringBuilderUtils.build(keyBuilder);

                // e.g. start 1000 and end 1250 put cost_time_<stage> = 250 into params and log
                // performance:cost_time_<stage>: 250ms; the difference is not checked for sign.
                long costTime = end - start;
                String costTimeStr = String.valueOf(costTime);
                String value = costTimeStr;
                // put overwrites any value already in params under this key.
                params.put(key, value);

                int level = OptimizerHelper.blackDenseRegionValue;
                StringBuilder logBuilder = StringBuilderUtils.newBuilder();
                logBuilder.append("performance:cost_time_")
                        .append(stage.getStage()).append(": ")
                        .append(costTime).append("ms");

                String logMessage = StringBuilderUtils.build(logBuilder);
                FilterLogger.log(logMessage);
            }
        }
    }
}
