/*
 * Keeps the end of the current task day, in seconds, persisted in LiveTaskDataCache under
 * "day_end_time", and schedules DateSwitchTask to run when that moment arrives. updateDayEndTime
 * stores a new end time and replaces the pending task on SafeRunner's handler. When the day moves
 * forward, it also resets the watch duration, and the task then calls each registered listener
 * with dayEndTime.
 */
package app.ui;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSwitchManager {
    public static final DateSwitchManager INSTANCE = new DateSwitchManager();
    public static final DateSwitchTask dateSwitchTask;
    /**
     * Read from the cache once, at class load, and 0 when nothing is cached.
     */
    public static long dayEndTime = ((Number) LiveTaskDataCache.get("day_end_time", 0L)).longValue();
    /**
     * Insertion-ordered, and adding the same listener twice keeps only one entry.
     */
    public static final Set<Function1<? super Long, Unit>> listeners = Collections.synchronizedSet(new LinkedHashSet<>());

    /**
     * Clamped at zero, so with dayEndTime 500 and now 700 it returns 0, not -200.
     */
    public static final long getDayLeftTime() {
        return Math.max(dayEndTime - TimeUtils.currentSeconds(), 0L);
    }

    public static final void addListener(Function1<? super Long, Unit> listener) {
        listeners.add(listener);
    }

    public static final void removeListener(Function1<? super Long, Unit> listener) {
        listeners.remove(listener);
    }

    public final void updateDayEndTime(long day_end_time) {
        // An end time already in the past is ignored, which leaves the stored value and any
        // scheduled switch unchanged.
        if (TimeUtils.currentSeconds() > day_end_time) {
            return;
        }
        // The previous stored value is read before it is overwritten, because the check at the end
        // compares against it.
        long value = ((Number) LiveTaskDataCache.get("day_end_time", 0L)).longValue();
        dayEndTime = day_end_time;
        LiveTaskDataCache.put(Long.valueOf(day_end_time), "day_end_time");
        Logger.d("DateSwitchManager", "day left time == " + getDayLeftTime());
        if (day_end_time != 0L) {
            long time = TimeUtils.currentSeconds();
            // Dropping the earlier posting keeps a single switch in flight. For example, with now
            // at 1000 and an end of 1600 the task is posted 600 seconds later, and an end equal to
            // now posts it at once.
            SafeRunner.handler.removeCallbacks(dateSwitchTask);
            if (day_end_time - time > 0L) {
                SafeRunner.postDelayed(dateSwitchTask, day_end_time - time, TimeUnit.SECONDS);
            } else {
                SafeRunner.postDelayed(dateSwitchTask, 0L, TimeUnit.SECONDS);
            }
        }
        // Only a later end time resets the duration, so storing the same value again does not.
        if (day_end_time > value) {
            WatchLiveStatusTracker.resetDuration();
        }
    }

    static {
        dateSwitchTask = DateSwitchTask.INSTANCE;
    }
}
