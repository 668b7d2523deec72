/*
 * Runs AppLog.flushAsync between trace markers as the task posted to the flush handler.
 * ExceptionFilter decides whether a throwable is swallowed or rethrown.
 */
package app.ui;

import com.bytedance.applog.AppLog;

public final class AsyncFlushRunnable implements Runnable {

    /**
     * Stateless shared instance that FlushRunnable posts to the flush handler.
     */
    public static final AsyncFlushRunnable INSTANCE = new AsyncFlushRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("LiveAppLogFlushManager@944f.flushRunnable$1$1");
        try {
            AppLog.flushAsync();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("LiveAppLogFlushManager@944f.flushRunnable$1$1");
    }
}
