/*
 * Shared runnable that resets the cold boot state to 0 inside a named trace section.
 */
package app.ui;

public final class ResetStateRunnable implements Runnable {
    public static final ResetStateRunnable instance = new ResetStateRunnable();

    @Override
    public final void run() {
        TraceSection.begin("NUJCenter@1811.realStart$2$onComplete$1");
        try {
            ColdBootState.state = 0;
        } catch (Throwable th) {
            // Throwables accepted by the filter are swallowed so the trace section still ends;
            // others are rethrown before end runs.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceSection.end("NUJCenter@1811.realStart$2$onComplete$1");
    }
}
