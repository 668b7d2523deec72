/*
 * Collects timing marks for a photo-mode page transition in static fields and reports them as one
 * JSON event. markPageEnter and markRouterFinished store elapsed milliseconds since baseTime. Each
 * keeps its first value until report clears it. report sends the event only when the first-image
 * and transition times are both set. It tracks the event and logs it through PhotoModePerfTracer,
 * then resets all collected values.
 */
package app.ui;

import org.json.JSONObject;

public final class PerfTransitionMonitor implements EventNameProvider2 {

    public static final PerfTransitionMonitor instance = new PerfTransitionMonitor();

    public static String enterMethod;
    public static String enterFrom;
    public static Long pageEnterTime;
    public static Long routerCostTime;
    public static Long firstImageCostTime;
    public static Long transitionCostTime;

    /**
     * Reference time in milliseconds; marks are stored as offsets from it. For example, baseTime
     * 1000 and a clock of 1250 store 250.
     */
    public static long baseTime;

    public static void markPageEnter() {
        // The null check keeps only the first mark; later calls are ignored until report resets
        // the field.
        if (pageEnterTime == null) {
            pageEnterTime = System.currentTimeMillis() - baseTime;
        }
    }

    public static void markRouterFinished() {
        // Same first-call-wins rule as markPageEnter, for the router finish time.
        if (routerCostTime == null) {
            routerCostTime = System.currentTimeMillis() - baseTime;
        }
    }

    public void report() {
        try {
            final Long firstImgTime = firstImageCostTime;
            final Long transTime = transitionCostTime;

            // Returns without sending or resetting, so values already marked carry over to a later
            // report call.
            if (firstImgTime == null || transTime == null) {
                return;
            }

            // putOpt skips null values, so a router time that was never marked is simply left out
            // of the JSON.
            JSONObject json = new JSONObject()
                    .putOpt("enter_method", enterMethod)
                    .putOpt("enter_from", enterFrom)
                    .putOpt("router_cost_time", routerCostTime)
                    .putOpt("transition_cost_time", transitionCostTime)
                    .putOpt("first_image_cost_time", firstImageCostTime);

            PhotoModePerfTracer.trackEvent(this, json);

            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("perf_transition_monitor_event").append(" ---> ").append(json);
            PhotoModePerfTracer.log(this, StringBuilderUtils.build(sb));

            // Reset the collected values
            enterMethod = "";
            enterFrom = "";
            pageEnterTime = null;
            routerCostTime = null;
            firstImageCostTime = null;
            transitionCostTime = null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public String getEventName() {
        // Matches the prefix of the message that report logs.
        return "perf_transition_monitor_event";
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
