/*
 * Walks every trace under each pipeline step and returns the span from the earliest start to the
 * latest end. Along the way it passes each step and trace pair to every binder.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class DurationCalculator2 {

    public static long computeSpan(PipelineContext2 pipelineContext, List eventParamBinders) {
        List items = pipelineContext.getSteps();
        // The current time and zero are the starting bounds, and each trace can only widen them.
        // For example, traces 100–300 and 200–500 give 500 - 100 = 400.
        long minStartTime = System.currentTimeMillis();
        long maxEndTime = 0L;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            ScheduleItem scheduleItem = (ScheduleItem) iterator.next();
            List dependents = scheduleItem.getDependencies();
            Iterator iter2 = dependents.iterator();
            while (iter2.hasNext()) {
                RequestTrace traceInfo = (RequestTrace) iter2.next();
                minStartTime = Math.min(minStartTime, traceInfo.startTime);
                maxEndTime = Math.max(maxEndTime, traceInfo.endTime);
                Iterator binderIter = eventParamBinders.iterator();
                while (binderIter.hasNext()) {
                    EventParamBinder binder = (EventParamBinder) binderIter.next();
                    binder.apply(scheduleItem, traceInfo);
                }
            }
        }
        return maxEndTime - minStartTime;
    }
}
