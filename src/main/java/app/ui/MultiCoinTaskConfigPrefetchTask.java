/*
 * Runnable singleton that calls getValue on MultiCoinTaskConfigHolder.value and discards the int,
 * so its only effect is producing that value on the running thread.
 */
package app.ui;

public final class MultiCoinTaskConfigPrefetchTask implements Runnable {
    public static final MultiCoinTaskConfigPrefetchTask INSTANCE = new MultiCoinTaskConfigPrefetchTask();

    @Override
    public void run() {
        TraceLogger.begin("SearchIconGeneratorPartialImpl@6a9f.asyncPrepareSearchMultiCoinTaskConfig$1");
        try {
            ((Number) MultiCoinTaskConfigHolder.value.getValue()).intValue();
        } catch (Throwable th) {
            // Ignorable throwables are dropped; others propagate and skip TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) throw th;
        }
        TraceLogger.end("SearchIconGeneratorPartialImpl@6a9f.asyncPrepareSearchMultiCoinTaskConfig$1");
    }
}
