/*
 * Sends the region_init_status event with an error code and, when non-null, an error message; it
 * has no value object. SdkMonitorWrapper.reportRegionInitStatus posts it to the shared handler.
 */
package app.ui;

import org.json.JSONObject;

public final class RegionInitStatusReport implements Runnable {
    public final int errCode;
    public final String errMsg;

    public RegionInitStatusReport(final int errCode, final String errMsg) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public final void run() {
        try {
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportRegionInitStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            // The err_msg key is added only for a non-null message, so a report with a null
            // message carries only err_code.
            if (errMsg != null) {
                category.put("err_msg", errMsg);
            }

            // Mask 12 drops the value object; the status object is kept.
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "region_init_status",
                    category,
                    null,
                    12);
            TraceLogger.end("SdkMonitorWrapper@f316.reportRegionInitStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
