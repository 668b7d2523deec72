/*
 * Calls ALog.asyncFlush and forceLogSharding, then blocks the calling thread for one second. Any
 * exception, interruption included, goes to ViewUtils5.reportException, and a shared INSTANCE is
 * provided.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class ALogFlushTaskA implements AlogActiveUploadObserver {
    public ALogFlushTaskA() {
    }

    @Override
    public final void flushLogs() {
        try {
            ALog.asyncFlush();
            ALog.forceLogSharding();
            Thread.sleep(1000L);

        } catch (Exception e) {
            ViewUtils5.reportException(e);
        }
    }


    public static final ALogFlushTaskA INSTANCE = new ALogFlushTaskA();
}
