/*
 * Reports the outcome of a ping request. Variant 0 handles a success carrying an
 * ExtraBaseResponse, and variant 1 a failure carrying a Throwable; both also receive an Integer
 * that is passed through to reporting. Each handler first notifies the PingAnchorReporter's
 * optional statusCallback under the key ping_anchor. It then always calls
 * PingAnchorReporter.reportPingResult with the time elapsed since startTime, the label, the ping
 * type and a result code. The reporter is shared state: a success can clear its isFirstPing flag,
 * and a failure can set its retryRequested flag, which later failures read.
 */
package Y;

import X.ApiException4;
import X.ApiServerException;
import X.ExtraBaseResponse;
import X.PingAnchorReporter;
import X.StatusCallback3;

import kotlin.jvm.functions.Function2;

public class PingReportCallback implements Function2 {
    // Selects which body invoke() runs.
    public final int variant;
    /**
     * Subtracted from System.currentTimeMillis() to get the elapsed time, so it must come from
     * that same clock.
     */
    public long startTime;
    public Object tracker;
    public String pingLabel;
    public int pingType;

    /**
     * On success the callback gets code 0 plus whatever isRetryNeeded decides for this ping type
     * and response, and the report carries the fixed code -100.
     */
    public static final Object handleSuccess(PingReportCallback pingReportCallback, Object obj, Object obj2) {
        PingAnchorReporter tainfo = (PingAnchorReporter) pingReportCallback.tracker;
        int pingType = pingReportCallback.pingType;
        String pingLabel = pingReportCallback.pingLabel;
        long startTime = pingReportCallback.startTime;
        ExtraBaseResponse extraBaseResponse = (ExtraBaseResponse) obj;
        // Must be non-null, because intValue() is called on it with no check.
        Integer num = (Integer) obj2;
        StatusCallback3 roomStatusCallback = tainfo.statusCallback;
        if (roomStatusCallback != null) {
            roomStatusCallback.onPingResult(0, "ping_anchor", PingAnchorReporter.isRetryNeeded(pingType, extraBaseResponse));
        }
        if (pingType == 2) {
            tainfo.isFirstPing = false;
        }
        PingAnchorReporter.reportPingResult(System.currentTimeMillis() - startTime, pingLabel, pingType, -100, num.intValue(), true);
        return null;
    }

    /**
     * Only an ApiServerException contributes an error code; any other Throwable is reported, and
     * sent to the callback, with code 0.
     */
    public static final Object handleFailure(PingReportCallback pingReportCallback, Object obj, Object obj2) {
        int i;
        PingAnchorReporter tainfo = (PingAnchorReporter) pingReportCallback.tracker;
        String pingLabel = pingReportCallback.pingLabel;
        int pingType = pingReportCallback.pingType;
        long startTime = pingReportCallback.startTime;
        Throwable th = (Throwable) obj;
        Integer num = (Integer) obj2;
        StatusCallback3 roomStatusCallback = tainfo.statusCallback;
        boolean z = th instanceof ApiServerException;
        if (z) {
            i = ((ApiException4) th).getErrorCode();
        } else {
            i = 0;
        }
        if (roomStatusCallback != null) {
            if (z) {
                // The callback hears about server errors only while retryRequested is false. For
                // example, a first 50002 failure sends (50002, ping_anchor, false) and sets the
                // flag. A later server failure then skips the callback but is still reported with
                // its own code.
                if (!tainfo.retryRequested) {
                    ApiException4 apiException = (ApiException4) th;
                    roomStatusCallback.onPingResult(apiException.getErrorCode(), "ping_anchor", false);
                    if (apiException.getErrorCode() == 30001 || apiException.getErrorCode() == 50002 || apiException.getErrorCode() == 30003 || apiException.getErrorCode() == 30003001) {
                        tainfo.retryRequested = true;
                    }
                }
            } else {
                // Non-server failures notify the callback whatever retryRequested holds.
                roomStatusCallback.onPingResult(0, "ping_anchor", false);
            }
        }
        PingAnchorReporter.reportPingResult(System.currentTimeMillis() - startTime, pingLabel, pingType, i, num.intValue(), true);
        return null;
    }

    /**
     * Both branches store the same four values, so the variant affects only which handler invoke
     * runs.
     */
    public PingReportCallback(int pingType, long startTime, PingAnchorReporter tracker, String pingLabel, int variant) {
        this.variant = variant;
        if (variant != 0) {
            this.tracker = tracker;
            this.pingLabel = pingLabel;
            this.pingType = pingType;
            this.startTime = startTime;
            return;
        }
        this.tracker = tracker;
        this.pingType = pingType;
        this.pingLabel = pingLabel;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                return handleSuccess(this, obj, obj2);
            case 1:
                return handleFailure(this, obj, obj2);
            default:
                return null;
        }
    }
}
