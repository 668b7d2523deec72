/*
 * Traced task that removes legacy log files carrying the given prefix from the given log
 * directory.
 */
package app.ui;

import com.ss.android.agilelogger.ALog;

public final class LogCleanupTask extends TracedTask {

    public final String logDir;

    public final String prefix;

    public LogCleanupTask(String logDir, String prefix) {
        this.logDir = logDir;
        this.prefix = prefix;
    }

    @Override
    public final void run() {
        TraceLogger.begin("ALog@eae2.init$4");
        // Checked before the work; only a trace active at this point is ended in the finally
        // block.
        boolean endByUs = TraceContextHelper.isTraceActive(bpeaTraceContext);
        try {
            try {
                // Cleanup failures that ExceptionFilter marks as ignorable are swallowed, and the
                // rest are rethrown.
                ALog.removeLegacyFiles(logDir, prefix);
            } catch (Throwable th) {
                if (!ExceptionFilter.isIgnorable(th)) {
                    throw th;
                }
            }
        } finally {
            if (endByUs) {
                TraceContextHelper.endTrace();
            }
        }
        TraceLogger.end("ALog@eae2.init$4");
    }
}
