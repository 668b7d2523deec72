/*
 * Keeps, for each trace name, the longest elapsed time seen across the traces it is applied to.
 */
package app.ui;

import java.util.Map;

public final class ElapsedTimeParam extends EventParamBinder<Long> {
    public final Map<String, Long> targetMap;

    @Override
    public void apply(ScheduleItem item, RequestTrace trace) {
        long elapsedTime = trace.endTime - trace.startTime;
        String traceName = trace.name;
        Long existingValue = this.targetMap.get(traceName);
        // A missing entry counts as 0, so a negative duration stores 0. Example: start 100 and end
        // 300 give 200; against a stored 120, the value 200 is kept.
        long currentMax = (existingValue != null) ? existingValue.longValue() : 0L;
        this.targetMap.put(traceName, Math.max(elapsedTime, currentMax));
    }

    public ElapsedTimeParam(Map<String, Long> targetMap) {
        super(targetMap);
        this.targetMap = targetMap;
    }
}
