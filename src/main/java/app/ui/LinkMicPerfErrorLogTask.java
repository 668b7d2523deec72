/*
 * Runnable that reports a failed link-mic API call to the perf reporter, taking the error code and
 * log id from the exception type, between trace begin and end markers.
 */
package app.ui;

public final class LinkMicPerfErrorLogTask implements Runnable {

    public final Throwable error;

    public final String eventName;

    public final long durationMs;

    public final String extra;

    /**
     * The argument order differs from the field order: duration comes first and the error last.
     */
    public LinkMicPerfErrorLogTask(final long durationMs, final String eventName, final String extra, final Throwable error) {
        this.error = error;
        this.eventName = eventName;
        this.durationMs = durationMs;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceLogger.begin(
                "MultiLiveLinkMicPerfLogger@b694.logLinkMicPerfApiFinishError$1");
        try {
            Throwable throwable = this.error;
            String emptyLogId = "";
            // An ApiServerException supplies its own error code, and any other throwable reports
            // 1; an ApiException supplies its log id, and others report an empty one.
            LinkmicPerfReporter.reportFinish(
                    throwable instanceof ApiServerException ? ((ApiServerException) throwable).getErrorCode() : 1,
                    this.eventName,
                    throwable instanceof ApiException ? ((ApiException) throwable).getxTtLogId() : emptyLogId,
                    this.durationMs, this.extra);
        } catch (final Throwable e) {
            if (!ExceptionFilter.shouldIgnore(
                    e)) {
                throw e;
            }
        }
        TraceLogger.end(
                "MultiLiveLinkMicPerfLogger@b694.logLinkMicPerfApiFinishError$1");
    }
}
