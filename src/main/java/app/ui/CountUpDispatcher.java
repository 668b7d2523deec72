/*
 * Timer callback that drives every count-up task in CountUpManager on each tick. It advances each
 * task and publishes to the shared data channel when a task asks for it. It removes timed-out
 * tasks before running their timeout action. Once a pass leaves the map empty it unregisters
 * itself, so the timer runs only while count-ups exist.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class CountUpDispatcher implements ScheduledTask2 {
    @Override
    public String getName() {
        return "CompetitionCountUpManager";
    }

    @Override
    public void schedule(long systemClockElapsedRealTimeMS,
                         long systemClockElapsedRealTimeMSAfterTask,
                         TimeUnit scheduledTimeUnit) {
        try {
            Logger26.info("CompetitionCountUpManager",
                    "dispatchCount" + ", size = " + CountUpManager.countUpMap.size() +
                            ", countDuration=" + systemClockElapsedRealTimeMSAfterTask);

            // The concurrent map's iterator is weakly consistent, so a task added mid-pass may or
            // may not be ticked in this pass.
            Iterator<Map.Entry<Long, CountTask>> iterator = CountUpManager.countUpMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, CountTask> entry = iterator.next();
                entry.getValue().tick(systemClockElapsedRealTimeMS, systemClockElapsedRealTimeMSAfterTask, scheduledTimeUnit);
                if (entry.getValue().shouldNotify()) {
                    entry.getValue().notifyChannel(CountUpManager.dataChannel);
                }
                if (entry.getValue().isTimeOut()) {
                    Logger26.info("CompetitionCountUpManager",
                            "dispatchCount" + ", onTimeOut");
                    // Removal happens before onTimeOut, so the timeout action runs on a task that
                    // is already out of the map.
                    iterator.remove();
                    entry.getValue().onTimeOut();

                }
            }

        } catch (Exception exception) {
            // A throwing task stops the rest of this pass, and the exception is only logged.
            Logger26.warn("CompetitionCountUpManager",
                    "dispatchCount" + ", exception = " + exception);
        } finally {
            // This check sits in finally so the timer is released even after an exception.
            if (CountUpManager.countUpMap.isEmpty()) {
                AnalyticsHelper.instance.unregisterTimer(
                        "removeCountUp_checkCountTimeMapAndRemoveTimerCallback",
                        CountUpManager.dispatcher);
            }
        }
    }

}
