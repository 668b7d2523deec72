/*
 * Flush step handed to the ALog upload in CustomApplogTrackEventObserver through the shared
 * INSTANCE. The one-second sleep blocks whichever thread calls flushLogs, and any exception,
 * including an interrupted sleep, is only logged.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

/**
 * Flushes ALog asynchronously, then waits one second.
 */
public final class AsyncLogFlusher implements FlushTask {
    private static final String TAG = "CustomApplogTrackEventObserver";
    public static final AsyncLogFlusher INSTANCE = new AsyncLogFlusher();
    @Override
    public final void flushLogs() {
        try{
            ALog.asyncFlush();
            Thread.sleep(1000);
        } catch (Exception e) {
            AppLogger.error(LogModule.APPLOG, TAG, "Exception while Alog.flush", e);
        }
    }
}
