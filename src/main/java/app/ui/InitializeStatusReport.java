/*
 * Sends the init_cost event for an initialization attempt: code, message, type and optional source
 * go in the status object, and the total cost plus up to three optional phase timings go in the
 * value object. SdkMonitorWrapper.reportInitializeStatus builds it from its own arguments, passing
 * errMsg before type to match this constructor's order.
 */
package app.ui;

import org.json.JSONObject;

public final class InitializeStatusReport implements Runnable {
    public final int errCode;
    public final long cost;

    /**
     * Optional; when null, run leaves task_init_cost_since_cold_start out of the value object. The
     * next two Long fields follow the same rule for their own keys.
     */
    public final Long taskInitCostSinceColdStart;

    public final Long settingsCallbackCostSinceTaskInit;

    public final Long startInitCostSinceSettingsCallback;
    public final String errMsg;
    public final String type;

    /**
     * Optional; a null source leaves the source key out of the status object.
     */
    public final String source;

    public InitializeStatusReport(
            final int errCode,
            final long cost,
            final Long taskInitCostSinceColdStart,
            final Long settingsCallbackCostSinceTaskInit,
            final Long startInitCostSinceSettingsCallback,
            final String errMsg,
            final String type,
            final String source) {
        super();
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.type = type;
        this.source = source;
        this.cost = cost;
        this.taskInitCostSinceColdStart = taskInitCostSinceColdStart;
        this.settingsCallbackCostSinceTaskInit = settingsCallbackCostSinceTaskInit;
        this.startInitCostSinceSettingsCallback = startInitCostSinceSettingsCallback;
    }

    @Override
    public final void run() {
        try {
            int errCode = this.errCode;
            String errMsg = this.errMsg;
            String type = this.type;
            String source = this.source;
            long cost = this.cost;
            Long taskInitCost = this.taskInitCostSinceColdStart;
            Long settingsCallbackCost = this.settingsCallbackCostSinceTaskInit;
            Long startInitCost = this.startInitCostSinceSettingsCallback;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportInitializeStatus$1L");
            JSONObject category = new JSONObject();
            category.put("err_code", errCode);
            category.put("err_msg", errMsg);
            category.put("type", type);
            if (source != null) {
                category.put("source", source);
            }

            // cost is a primitive and always written; the three boxed timings are unboxed only
            // after their null check, since longValue on null would throw.
            JSONObject metric = new JSONObject();
            metric.put("cost", cost);
            if (taskInitCost != null) {
                metric.put("task_init_cost_since_cold_start", taskInitCost.longValue());
            }

            if (settingsCallbackCost != null) {
                metric.put("settings_callback_cost_since_task_init", settingsCallbackCost.longValue());
            }

            if (startInitCost != null) {
                metric.put("start_init_cost_since_settings_callback", startInitCost.longValue());
            }

            // Mask 8 clears bits 2 and 4, so both objects reach the monitor. Example: with cost
            // 120, taskInitCost 40 and the other two timings null, the value object holds cost 120
            // and task_init_cost_since_cold_start 40.
            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "init_cost",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportInitializeStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
