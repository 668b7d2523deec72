/*
 * Singleton task, posted by SpringLimitSubscriber after intervalMs, that sets blocked so that
 * isLimited stops reporting a limit; the work is wrapped in trace markers.
 */
package app.ui;

public final class ApiSpringLimitLoadRunnable implements Runnable {
    public static final ApiSpringLimitLoadRunnable INSTANCE = new ApiSpringLimitLoadRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("ApiSpringLimitHelper@8a1e.loadConfig$2$onNext$1");

        try {
            ApiSpringLimitHelper.blocked = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }

        TraceLogger.end("ApiSpringLimitHelper@8a1e.loadConfig$2$onNext$1");
    }
}
