/*
 * Runnable that reports a successful link-mic API call with its duration, log id and extra data,
 * between trace begin and end markers; reporter failures go through the same ignore filter as the
 * error task.
 */
package app.ui;

public final class LinkMicPerfSuccessLogTask implements Runnable {

    public final String eventName;

    public final long durationMs;

    public final String logId;

    public final String extra;

    public LinkMicPerfSuccessLogTask(final String eventName, final long durationMs, final String logId, final String extra) {
        this.eventName = eventName;
        this.durationMs = durationMs;
        this.logId = logId;
        this.extra = extra;
    }

    @Override
    public final void run() {
        TraceLogger.begin(
                "MultiLiveLinkMicPerfLogger@b694.logLinkMicPerfApiFinishSuccess$1");
        try {
            // Status code 0 marks success, unlike the error task's server code or 1.
            LinkmicPerfReporter.reportFinish(0, this.eventName, this.logId, this.durationMs, this.extra);
        } catch (final Throwable e) {
            if (!ExceptionFilter.shouldIgnore(
                    e)) {
                throw e;
            }
        }
        TraceLogger.end(
                "MultiLiveLinkMicPerfLogger@b694.logLinkMicPerfApiFinishSuccess$1");
    }
}
