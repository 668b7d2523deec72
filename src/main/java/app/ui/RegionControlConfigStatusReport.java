/*
 * Sends the region_control_config_status event with an error code and message in the status object
 * and a cost in the value object. Like the other report runnables, it captures its values at
 * construction and builds the JSON only when run is called.
 */
package app.ui;

import org.json.JSONObject;

public final class RegionControlConfigStatusReport implements Runnable {
    public final int errCode;
    public final String errMsg;
    public final long cost;

    public RegionControlConfigStatusReport(
            final int errCode, final String errMsg, final long cost) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.cost = cost;
    }

    @Override
    public final void run() {
        try {
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            long cost = this.cost;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportRegionControlConfigStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            category.put("err_msg", errMsg);
            JSONObject metric = new JSONObject();
            metric.put("cost", cost);
            // Mask 8 keeps both objects, so for code 0, message "ok" and cost 35 the monitor gets
            // status {err_code:0, err_msg:"ok"} and value {cost:35}.
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "region_control_config_status",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportRegionControlConfigStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
