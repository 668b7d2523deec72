/*
 * Sends the region_get_status event for a region lookup, with a status object holding code,
 * message and a fixed type, plus a value object holding the cost.
 * SdkMonitorWrapper.reportGetRegionStatus supplies only the code and message.
 */
package app.ui;

import org.json.JSONObject;

public final class GetRegionStatusReport implements Runnable {
    public final int errCode;
    public final String errMsg;
    public final String type;
    public final long cost;

    /**
     * type is always "store_region" and cost always 0, so every event of this class reports the
     * same type and a zero cost.
     */
    public GetRegionStatusReport(final int errCode, final String errMsg) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.type = "store_region";
        this.cost = 0L;
    }

    @Override
    public final void run() {
        try {
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            String type = this.type;
            long cost = this.cost;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportGetRegionStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            // A null message is reported as "Unknown" so the err_msg key is always present.
            category.put("err_msg", errMsg == null ? "Unknown" : errMsg);
            category.put("type", type);
            JSONObject metric = new JSONObject();
            metric.put("cost", cost);
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "region_get_status",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportGetRegionStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
