/*
 * Runnable that reports a region_status event, with reason, error code and message as parameters
 * and the elapsed cost in a separate metrics object, through SdkMonitorWrapper.reportEvent.
 */
package app.ui;

import org.json.JSONObject;

public final class RegionStatusReporter implements Runnable {

    public final int reason;
    public final int errCode;
    public final String errMsg;
    public final long cost;

    /**
     * The constructor takes cost before errMsg, unlike the field order.
     */
    public RegionStatusReporter(int reason, int errCode, long cost, String errMsg) {
        this.reason = reason;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cost = cost;
    }

    @Override
    public final void run() {
        try {
            int reason = this.reason;
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            long cost = this.cost;
            DwActivityAspect.whiteScreenSceneList("SdkMonitorWrapper@f316.reportRegionStatus$1L");
            JSONObject params = new JSONObject();
            params.put("reason", reason);
            params.put("err_code", errCode);
            // A null errMsg is sent as "Unknown", so err_msg is always present.
            params.put("err_msg", errMsg == null ? "Unknown" : errMsg);

            JSONObject metrics = new JSONObject();
            metrics.put("cost", cost);
            SdkMonitorWrapper.reportEvent(SdkMonitorWrapper.instance, "region_status", params, metrics, 8);
            DwActivityAspect.whiteScreenSceneAliveTime("SdkMonitorWrapper@f316.reportRegionStatus$1L");
        } catch (Throwable thrown) {
            // Any Throwable passes out unchanged, skipping the closing scene call.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
