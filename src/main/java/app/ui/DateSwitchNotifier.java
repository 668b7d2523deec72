/*
 * Runnable singleton that, when run inside a trace section, logs the day change, calls
 * onDateSwitch on each listener in DateSwitchManager2.listeners, then stores 0 under the
 * tomorrow-task reminder key.
 */
package app.ui;

public final class DateSwitchNotifier implements Runnable {
    public static final DateSwitchNotifier INSTANCE = new DateSwitchNotifier();

    public static void notifyDateSwitch() {
        LiveLog.info("DateSwitchManager", "onDateSwitch");
        for (DateSwitchListener listener : DateSwitchManager2.listeners) {
            listener.onDateSwitch();
        }
        LiveTaskDataStore.put(0, "continue_tomorrow_task_remind");
    }

    @Override
    public void run() {
        TraceSection.begin("DateSwitchManager@1147.dateChangeRunnable$1");
        try {
            notifyDateSwitch();
        } catch (Throwable e) {
            // Ignorable throwables are swallowed so the trace section still ends; others are
            // rethrown.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("DateSwitchManager@1147.dateChangeRunnable$1");
    }
}
