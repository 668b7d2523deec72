/*
 * Stateless callback: accept ignores its argument and only records matching begin and end trace
 * marks; callers share the single INSTANCE.
 */
package app.ui;

public final class ActivityDetectDoneConsumer<T> implements Consumer2 {
    public static final ActivityDetectDoneConsumer INSTANCE = new ActivityDetectDoneConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("BackendApiCallerOptService@5f63.checkAndSyncActivityDetect$1");
        TraceLogger.end("BackendApiCallerOptService@5f63.checkAndSyncActivityDetect$1");
    }
}
