/*
 * Traced Runnable that calls release on the shared LiveBatteryManager. Throwables that
 * ExceptionFilter reports as handled are swallowed; others propagate.
 */
package app.ui;

public final class PerformanceReleaseRunnable implements Runnable {
    public static final PerformanceReleaseRunnable INSTANCE = new PerformanceReleaseRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("PerformanceManagerImpl@9c39.release$1");
        try {
            TemperatureHolder.INSTANCE.release();
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("PerformanceManagerImpl@9c39.release$1");
    }
}
