/*
 * Runnable that flushes ALog synchronously inside a trace section and swallows failures that
 * ExceptionFilter treats as recoverable.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class AlogFlusher implements Runnable {

    @Override
    public final void run() {
        TraceLogger.begin("NpthAlog@265e.init$1");

        try {
            ALog.syncFlush();
        } catch (Throwable th) {
            if (!ExceptionFilter.isRecoverable(th))
                throw th;
        }
        TraceLogger.end("NpthAlog@265e.init$1");
    }
}
