/*
 * Timer callback that drives every countdown task registered in CountDownManager2, once per tick.
 * For each task it advances the time and notifies the shared data channel when the task asks for
 * it. It drops tasks that have timed out and then runs their timeout action. After each pass it
 * unregisters itself if no tasks remain.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CountDownDispatcher implements ScheduledTask2 {

    @Override
    public String getName() {
        return "CompetitionCountDownManager";
    }

    @Override
    public void schedule(long systemClockElapsedRealTimeMS, long systemClockElapsedRealTimeMSAfterTask, TimeUnit scheduledTimeUnit) {
        //调度定时任务
        try {
            Logger26.info("CompetitionCountDownManager",
                    "dispatchCount" + ", size = " + CountDownManager2.countDownMap.size() +
                            ", countDuration=" + systemClockElapsedRealTimeMSAfterTask);
            // The map is concurrent, so its iterator tolerates tasks being added or removed while
            // a pass runs.
            Iterator<Map.Entry<Long, CountTask>> mapIterator = CountDownManager2.countDownMap.entrySet().iterator();
            while (mapIterator.hasNext()) {
                Map.Entry<Long, CountTask> taskEntry = mapIterator.next();
                taskEntry.getValue().tick(systemClockElapsedRealTimeMS, systemClockElapsedRealTimeMSAfterTask, scheduledTimeUnit);
                if (taskEntry.getValue().shouldNotify()) {
                    taskEntry.getValue().notifyChannel(CountDownManager2.dataChannel);
                }
                if (taskEntry.getValue().isTimeOut()) {
                    Logger26.info("CompetitionCountDownManager",
                            "dispatchCount" + ", onTimeOut");
                    // The entry is removed before onTimeOut runs, so a timeout action that adds a
                    // new countdown under the same key is not removed with it.
                    mapIterator.remove();
                    taskEntry.getValue().onTimeOut();
                }
            }

        } catch (Exception exception) {
            // An exception from one task skips the rest of this pass and is only logged; the
            // finally block still runs.
            Logger26.warn("CompetitionCountDownManager",
                    "dispatchCount" + ", exception = " + exception);
        } finally {
            //移除所有計時器：所有任務都完成後
            CountDownManager2.removeTimerIfEmpty();
        }
    }
}
