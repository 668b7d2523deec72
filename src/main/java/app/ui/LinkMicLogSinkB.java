/*
 * Routes link-mic log records to Logger26 and LinkMicALogger without any request context.
 * logWithLevel adds the extra text only when it is non-empty. log maps each level to a
 * LinkMicALogger call with the record's tag, message and monitor params. Both methods throw
 * NoBranchMatchedException for any level outside the five handled ones.
 */
package app.ui;

public final class LinkMicLogSinkB implements EventSinkWrapper {
    @Override
    public final void logWithLevel(LogLevel10 level, String tag, String msg, String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(msg);
        // Extra must be non-null because its length is read. With msg "joined", an empty extra
        // gives just "joined", while extra "x" gives "joined, extra: x".
        sb.append((str.length() > 0) ? ", extra: " + str : "");
        String message = sb.toString();
        switch (level) {
            case Verbose:
                Logger26.v(tag, message);
                return;
            case Info:
                Logger26.i(tag, message);
                return;
            case Debug:
                Logger26.d(tag, message);
                return;
            case Warn:
                Logger26.w(tag, message);
                return;
            case Error:
                Logger26.e(tag, message);
                return;
            default:
                throw new NoBranchMatchedException();
        }
    }

    @Override
    public final void log(LinkMicLogInfo logInfo) {
        switch (logInfo.getLevel()) {
            case Verbose:
                // Verbose goes through the default-argument variant of v on the shared INSTANCE.
                LinkMicALogger.v$default(LinkMicALogger.INSTANCE, logInfo.getTag(), logInfo.getMessage(), null, logInfo.getMonitorParams(), 4);
                return;
            case Info:
                // Info is logged through logWithPriority with a fixed priority argument instead of
                // a dedicated info method.
                LinkMicALogger.logWithPriority(4, logInfo.getTag(), logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Debug:
                LinkMicALogger.d(logInfo.getTag(), logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Warn:
                LinkMicALogger.w(logInfo.getTag(), logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            case Error:
                LinkMicALogger.e(logInfo.getTag(), logInfo.getMessage(), null, logInfo.getMonitorParams());
                return;
            default:
                throw new NoBranchMatchedException();
        }
    }
}
