/*
 * Runnable that DateSwitchManager posts for the day's end. It hands each listener the current
 * dayEndTime, then sets the "continue_tomorrow_task_remind" cache entry to 0. run wraps this in
 * trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DateSwitchTask implements Runnable {
    public static final DateSwitchTask INSTANCE = new DateSwitchTask();

    public static void onDateSwitch() {
        Logger.d("DateSwitchManager", "onDateSwitch");
        for (Function1<? super Long, Unit> listener : DateSwitchManager.listeners) {
            listener.invoke(DateSwitchManager.dayEndTime);
        }
        LiveTaskDataCache.put(0, "continue_tomorrow_task_remind");
    }

    @Override
    public final void run() {
        TraceLogger.begin("DateSwitchManager@2b9b.countDownRunnable$1");
        // Throwables that ExceptionFilter marks ignorable are swallowed so the trace still ends,
        // and any other is rethrown.
        try {
            onDateSwitch();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("DateSwitchManager@2b9b.countDownRunnable$1");
    }
}
