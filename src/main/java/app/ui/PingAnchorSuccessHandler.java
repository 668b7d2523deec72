/*
 * Success consumer for one ping-anchor status request. It reports code 0 with a retry flag from
 * PingAnchorReporter.isRetryNeeded, clears isFirstPing when status is 2, notifies the listener
 * when the response statusCode is 0, and stores the time elapsed since lastReportTime in
 * lastSendTime. Only when reportResult is true is the ping result logged, with reason -100.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastPingAnchorRetryUtilOpt;

/**
 * 主播ping成功处理器
 */
public final class PingAnchorSuccessHandler implements Consumer2 {

    public final PingAnchorReporter reporter;
    public final int status;
    public final boolean reportResult;
    public final ResultMapper4 request;
    public final String source;

    public PingAnchorSuccessHandler(PingAnchorReporter reporter, int status, boolean reportResult, ResultMapper4 request, String source) {
        this.reporter = reporter;
        this.status = status;
        this.reportResult = reportResult;
        this.request = request;
        this.source = source;
    }

    @Override
    public void accept(Object obj) {
        ExtraBaseResponse response = (ExtraBaseResponse) obj;
        TraceLogger.begin("StatusReport@fec2.reportStatus$1L");
        int retryCount = 0;
        StatusCallback3 callback = reporter.callback;
        if (callback != null) {
            // isRetryNeeded decides the retry flag from the status and the response.
            boolean isRetry = PingAnchorReporter.isRetryNeeded(status, response);
            callback.report(0, "ping_anchor", isRetry);
        }
        if (status == 2) {
            reporter.isFirstPing = false;
        }
        if (response.statusCode == 0) {
            // The reporter's listener must be a PingAnchorManager, or this cast throws
            // ClassCastException.
            PingAnchorManager manager = (PingAnchorManager) reporter.listener;
            int currentStatus = status;
            manager.onSuccess(currentStatus);
        }
        // This stores a duration, not a timestamp: if lastReportTime was 1000 ms ago, lastSendTime
        // becomes 1000. The failure handler logs this same field.
        reporter.lastSendTime = System.currentTimeMillis() - reporter.lastReportTime;
        if (reportResult) {
            String reportSource = source;
            int reportStatus = status;
            if (LiveBroadcastPingAnchorRetryUtilOpt.getEnable() && request instanceof RetryWithDelayPolicy) {
                retryCount = ((RetryWithDelayPolicy) request).attemptCount;
            }
            // Reason -100 and a final true distinguish a successful result from failure logs,
            // which pass the captured reason.
            PingAnchorReporter.reportPingResult(reporter.lastSendTime, reportSource, reportStatus, -100, retryCount, true);
        }
        TraceLogger.end("StatusReport@fec2.reportStatus$1L");
    }
}
