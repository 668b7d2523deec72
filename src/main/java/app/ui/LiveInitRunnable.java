/*
 * Runnable that schedules LiveInitTask on the executor from ExecutorHolder. Throwables the
 * exception filter marks as ignorable are dropped, and all others are rethrown.
 */
package app.ui;

public final class LiveInitRunnable implements Runnable {
    public static final LiveInitRunnable INSTANCE = new LiveInitRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("LiveAssemLogic@6c1f.doInit$1");
        try {
            TaskExecutor.execute(LiveInitTask.INSTANCE, ExecutorHolder.getExecutor(), null);
        } catch (Throwable th) {
            // Ignorable errors fall through, so the trace end marker still runs.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveAssemLogic@6c1f.doInit$1");
    }
}
