/*
 * Stores the longest elapsed time for each trace name. It also records the time since start for
 * the trace that the item returns from getPreviousTrace.
 */
package app.ui;

import java.util.Map;

public final class ElapsedTimeWithNextParam extends EventParamBinder<Long> {
    public final Map<String, Long> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        long elapsedTime = trace.endTime - trace.startTime;
        String traceName = trace.name;
        Long existingValue = this.targetMap.get(traceName);
        this.targetMap.put(traceName, Math.max(elapsedTime, existingValue != null ? existingValue.longValue() : 0L));

        // That second entry is overwritten rather than maxed. It measures from its startTime to
        // the current wall-clock time, not to its endTime. If it has the same name as the current
        // trace, it replaces the maximum just stored.
        RequestTrace nextTrace = item.getPreviousTrace();
        if (nextTrace != null) {
            long nextElapsedTime = System.currentTimeMillis() - nextTrace.startTime;
            this.targetMap.put(nextTrace.name, nextElapsedTime);
        }
    }

    public ElapsedTimeWithNextParam(Map<String, Long> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
