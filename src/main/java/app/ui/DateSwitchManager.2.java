/*
 * Keeps one stored end-of-day time and schedules the shared notifier to run when it arrives. The
 * stored value under "day_end_time" seeds the field when the class loads. setDayEndTime persists
 * each accepted value and reschedules. If a new end is later than the stored one, it starts a new
 * day and clears the watch duration. A value of 0 means no end time is known, and nothing is
 * scheduled.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DateSwitchManager {
    public static final List<DateSwitchListener> listeners;
    public static final DateSwitchNotifier notifier;
    public static final DateSwitchRunnable dateSwitchRunnable;

    public static long dayEndTime;

    static {
        listeners = Collections.synchronizedList(new ArrayList<DateSwitchListener>());
        dayEndTime = ((Number) LiveTaskDataStore.get("day_end_time", 0L)).longValue();
        // The notifier must be assigned before scheduleDayEnd runs below, because that method
        // reads this field.
        notifier = DateSwitchNotifier.INSTANCE;
        dateSwitchRunnable = DateSwitchRunnable.INSTANCE;
        scheduleDayEnd();
    }

    public static void scheduleDayEnd() {
        final long currentTimeSeconds = TimeUtils.currentTimeSeconds();
        // Zero is the default when nothing is stored, so the class loads without scheduling
        // anything.
        if (dayEndTime == 0) {
            return;
        }
        final DateSwitchNotifier notifier = DateSwitchManager.notifier;
        // Cancelling first keeps at most one pending notifier, so repeated calls replace the
        // earlier schedule.
        MainThreadDelayer.cancel((Runnable)notifier);
        final long delay = dayEndTime - currentTimeSeconds;
        // An end time already reached or passed runs the notifier at once; for example, end 100
        // and now 120 gives delay -20.
        if (delay <= 0L) {
            notifier.run();
        }
        else {
            MainThreadDelayer.postDelayed(notifier, delay);
        }
    }

    public static void setDayEndTime(final long dayEndTime) {
        // End times in the past are ignored; a time equal to now is still accepted.
        if (TimeUtils.currentTimeSeconds() > dayEndTime) {
            return;
        }
        DateSwitchManager.dayEndTime = dayEndTime;
        LiveLogger.info("DateSwitchManager", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("day left time == ").append(Math.max(DateSwitchManager.dayEndTime - TimeUtils.currentTimeSeconds(), 0L))));
        scheduleDayEnd();
        final long storedDayEndTime = ((Number) LiveTaskDataStore.get("day_end_time", 0L)).longValue();
        LiveTaskDataStore.set(DateSwitchManager.dayEndTime, "day_end_time");
        // Only a strictly later end starts a new day; for example, stored 1000 and new 2000 resets
        // the duration, while resending 1000 keeps it.
        if (DateSwitchManager.dayEndTime > storedDayEndTime) {
            WatchLiveDurationTracker.watchLiveDuration = 0L;
            LiveTaskDataStore.set(0L, "watch_live_duration");
        }
    }
}
