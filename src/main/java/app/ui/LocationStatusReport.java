/*
 * Sends the location_status event for one location request: status, caller, code, message, action,
 * cache flag and sensor flag form the status object, and the elapsed cost forms the value object.
 * SdkMonitorWrapper.reportLocationStatus logs the same values and posts this instance; its
 * parameters arrive in a different order than this constructor's, so argument order matters when
 * adding fields.
 */
package app.ui;

import org.json.JSONObject;

public final class LocationStatusReport implements Runnable {
    public final int errCode;
    public final String status;
    public final String caller;
    public final String errMsg;
    public final String action;
    public final boolean isCache;
    public final boolean withSensor;
    public final long cost;

    /**
     * Parameter order here is errCode, cost, status, caller, errMsg, action, then the two flags;
     * the wrapper method reorders its action, caller, status, errMsg arguments to fit.
     */
    public LocationStatusReport(
            final int errCode,
            final long cost,
            final String status,
            final String caller,
            final String errMsg,
            final String action,
            final boolean isCache,
            final boolean withSensor) {
        super();
        this.status = status;
        this.caller = caller;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.action = action;
        this.isCache = isCache;
        this.withSensor = withSensor;
        this.cost = cost;
    }

    @Override
    public final void run() {
        try {
            String status = this.status;
            String caller = this.caller;
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            String action = this.action;
            boolean isCache = this.isCache;
            // Reported as 1/0 rather than true/false.
            int withSensor = this.withSensor ? 1 : 0;
            long cost = this.cost;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportLocationStatus$1L");
            JSONObject category = new JSONObject();
            category.put("status", status);
            // caller and errMsg are optional and their keys are written only when non-null, while
            // status and action are always put.
            if (caller != null) {
                category.put("caller", caller);
            }

            category.put("err_code", errCode);
            if (errMsg != null) {
                category.put("err_msg", errMsg);
            }

            category.put("action", action);
            // is_cache stays a JSON boolean whereas with_sensor, converted above, is an int.
            category.put("is_cache", isCache);
            category.put("with_sensor", withSensor);
            JSONObject metric = new JSONObject();
            metric.put("cost", cost);
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "location_status",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportLocationStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
