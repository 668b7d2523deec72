/*
 * Sends the location_popup_status event. Stage, result and target are reported by their name()
 * strings together with cert, region and an optional message; the show index and duration, when
 * present, form the value object. SdkMonitorWrapper.reportPromoteStatus creates it and posts it to
 * the shared handler, and the JSON is built only when run is called.
 */
package app.ui;

import org.json.JSONObject;

public final class PromoteStatusReport implements Runnable {
    public final FreqTarget target;
    public final PermissionStatus4 result;
    public final String cert;
    public final String region;
    public final DialogAction6 stage;
    public final String message;

    public final Integer showIndex;

    public final Long duration;

    /**
     * count becomes showIndex and cost becomes duration; both may be null.
     */
    public PromoteStatusReport(final DialogAction6 stage, final PermissionStatus4 result, final FreqTarget target, final Integer count, final Long cost, final String cert, final String region, final String message) {
        super();
        this.target = target;
        this.result = result;
        this.cert = cert;
        this.region = region;
        this.stage = stage;
        this.message = message;
        this.showIndex = count;
        this.duration = cost;
    }

    @Override
    public final void run() {
        try {
            FreqTarget target = this.target;
            PermissionStatus4 result = this.result;
            String cert = this.cert;
            String region = this.region;
            DialogAction6 stage = this.stage;
            String message = this.message;
            Integer showIndex = this.showIndex;
            Long duration = this.duration;
            TraceLogger.begin("SdkMonitorWrapper@f316.reportPromoteStatus$1L");
            JSONObject category = new JSONObject();
            // target, result and stage must be non-null, since name() is called on each and a null
            // would throw NullPointerException inside run, where sneakyThrow rethrows it.
            category.put("target", target.name());
            category.put("result", result.name());
            category.put("cert", cert);
            category.put("region", region);
            category.put("stage", stage.name());
            if (message != null) {
                category.put("message", message);
            }

            // The value object is always sent, even when both optional metrics are null and it
            // stays empty, because mask 8 keeps it.
            JSONObject metric = new JSONObject();
            if (showIndex != null) {
                metric.put("show_index", showIndex.intValue());
            }

            if (duration != null) {
                metric.put("duration", duration.longValue());
            }

            SdkMonitorWrapper.monitorEvent(
                    SdkMonitorWrapper.instance,
                    "location_popup_status",
                    category,
                    metric,
                    8);
            TraceLogger.end("SdkMonitorWrapper@f316.reportPromoteStatus$1L");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
