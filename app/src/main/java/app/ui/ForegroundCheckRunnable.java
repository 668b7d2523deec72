/*
 * Delayed background check that AppForegroundMonitor2 posts on pause and cancels on resume.
 */
package app.ui;

/**
 * 延迟执行的后台切换检查任务
 */
public final class ForegroundCheckRunnable implements Runnable {
    public final AppStateListener listener;

    public ForegroundCheckRunnable(AppStateListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        TraceSection.begin("LifeCycleMonitor$NetworkAppStateListener@9c57.<field>$1");
        try {
            // Clearing the shared flag before the callback makes the next resume report
            // onForeground again, and any checks still queued find it false and skip.
            if (AppForegroundMonitor2.foreground) {
                AppForegroundMonitor2.foreground = false;
                this.listener.onBackground();
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter.isFatal rejects are rethrown and skip
            // TraceSection.end; the rest are swallowed.
            if (!ExceptionFilter.isFatal(e)) {
                throw e;
            }
        }
        TraceSection.end("LifeCycleMonitor$NetworkAppStateListener@9c57.<field>$1");
    }
}
