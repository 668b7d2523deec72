/*
 * Runnable that HandlerThreadPool posts when a thread returns to idle; it resets the thread it
 * runs on to default priority inside a trace section.
 */
package app.ui;

import android.os.Process;

/**
 * 回收线程时将线程优先级恢复为默认值的Runnable
 */
public final class RecycleThreadPriorityTask implements Runnable {
    @Override
    public void run() {
        TraceLogger.begin("HandlerThreadPool@c9dd.recycleHandlerThread$1");
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
            if (MediaThreadLogger.isDebug()) {
                MediaThreadLogger.log("Update thread priority by recycle");
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter does not swallow are rethrown, and TraceLogger.end
            // is then skipped.
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("HandlerThreadPool@c9dd.recycleHandlerThread$1");
    }
}
