/*
 * Each call to accept opens and then at once closes one trace section under a fixed key, and the
 * argument is ignored.
 */
package app.ui;

public final class RunManualLogger<T> implements Consumer2 {
    public static final RunManualLogger INSTANCE = new RunManualLogger<>();

    @Override
    public final void accept(Object t) {
        String key = "NoticeboardEntity@cd1e.runManual$3";
        TraceLogger.begin(key);
        TraceLogger.end(key);
    }
}
