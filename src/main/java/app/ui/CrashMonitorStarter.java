/*
 * Runnable that fetches the ActivityRegistry singleton inside a named trace section and swallows
 * only throwables that CaughtExceptions2 reports as handled.
 */
package app.ui;

public final class CrashMonitorStarter implements Runnable {
    @Override
    public final void run() {
        TraceSection.begin("NpthCore$CrashCore@450c.startMonitor$1");
        try {
            ActivityRegistry.getInstance();
        } catch (Throwable th) {
            // An unhandled throwable is rethrown before TraceSection.end runs.
            if (!CaughtExceptions2.isHandled(th)) {
                throw th;
            }
        }
        TraceSection.end("NpthCore$CrashCore@450c.startMonitor$1");
    }
}
