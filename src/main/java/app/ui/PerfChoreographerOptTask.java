/*
 * Runnable that starts ChoreographerOptService inside trace markers when any of three switches is
 * on.
 */
package app.ui;

public final class PerfChoreographerOptTask implements Runnable {

    public static final PerfChoreographerOptTask INSTANCE = new PerfChoreographerOptTask();

    @Override
    public final void run() {
        TraceLogger.begin("PerformanceActivityAssem@39b8.onCreate$choreographerOptServiceRunnable$1");
        try {
            // Because of short-circuit evaluation, ChoreographerOptSwitch.isEnabled() runs only
            // when both static flags are false.
            if (ChoreographerOptFlags.enabled || ChoreographerOptConfig.enabled || ChoreographerOptSwitch.isEnabled()) {
                ChoreographerOptService.INSTANCE.start();
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not handle propagate, and the end trace is then
            // skipped.
            if (!ExceptionFilter.handle(e)) {
                throw e;
            }
        }
        TraceLogger.end("PerformanceActivityAssem@39b8.onCreate$choreographerOptServiceRunnable$1");
    }
}
