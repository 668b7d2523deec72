/*
 * Error consumer for one ping-anchor status request. It tells the reporter's optional
 * StatusCallback3 about the failure, may set the reporter's stopRetry flag, and then logs the ping
 * result through PingAnchorReporter.reportPingResult with the captured tag, status, reason and
 * reportResult. The retry count in that log comes from the request only when the retry option is
 * enabled and the request is a RetryWithDelayPolicy; otherwise it is 0.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPingAnchorRetryUtilOpt;

/**
 * 主播ping失败处理器
 */
public final class PingAnchorFailureHandler implements Consumer2 {

    public final PingAnchorReporter reporter;
    public final ResultMapper4 request;
    public final int status;
    public final String requestTag;
    public final boolean reportResult;
    public final int reasonNo;

    public PingAnchorFailureHandler(PingAnchorReporter reporter, ResultMapper4 request, int status, String requestTag, boolean reportResult, int reasonNo) {
        this.reporter = reporter;
        this.request = request;
        this.status = status;
        this.requestTag = requestTag;
        this.reportResult = reportResult;
        this.reasonNo = reasonNo;
    }

    @Override
    public void accept(Object obj) {
        // A non-Throwable fails here, before the trace begin marker.
        Throwable error = (Throwable) obj;
        TraceLogger.begin("StatusReport@fec2.reportStatus$2L");
        int retryCount = 0;
        StatusCallback3 callback = reporter.callback;
        if (callback != null) {
            // Server errors report their own code unless stopRetry is already set, in which case
            // the callback is skipped; any other throwable reports code 0.
            if (error instanceof ApiServerException) {
                if (!reporter.stopRetry) {
                    // This cast relies on ApiServerException being an ApiException.
                    ApiException apiException = (ApiException) error;
                    callback.report(apiException.getErrorCode(), "ping_anchor", false);
                    // Any of these four codes latches stopRetry, so later server errors on this
                    // reporter no longer reach the callback; for example, 50002 is reported once,
                    // then suppressed.
                    if (apiException.getErrorCode() == 30001 || apiException.getErrorCode() == 50002 || apiException.getErrorCode() == 30003 || apiException.getErrorCode() == 30003001) {
                        reporter.stopRetry = true;
                    }
                }
            } else {
                callback.report(0, "ping_anchor", false);
            }
        }
        if (LiveBroadcastPingAnchorRetryUtilOpt.getEnable() && request instanceof RetryWithDelayPolicy) {
            retryCount = ((RetryWithDelayPolicy) request).attemptCount;
        }
        // Runs even with a null callback; it uses lastSendTime as last stored by the success
        // handler, since this handler does not update it.
        PingAnchorReporter.reportPingResult(reporter.lastSendTime, requestTag, status, reasonNo, retryCount, reportResult);
        TraceLogger.end("StatusReport@fec2.reportStatus$2L");
    }
}
