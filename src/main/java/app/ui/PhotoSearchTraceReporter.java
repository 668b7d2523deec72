/*
 * Reports photo search trace events from the shared static tracer. runIfTraced runs a callback
 * with the tracer only while its isFromSearch flag is false and its startTime is not -1. Both
 * report methods set that flag to true, so after either one runs, runIfTraced and
 * reportPerformance do nothing while the flag stays true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoSearchTraceReporter {

    public static EnterParams5 tracer;

    public static void runIfTraced(Function1 function1) {
        EnterParams5 enterParams5 = tracer;
        if (enterParams5 != null) {
            if (!enterParams5.isFromSearch) {
                if (enterParams5.startTime != -1 && function1 != null) {
                    function1.invoke(enterParams5);
                }
            }
        }
    }

    public static void reportPrintError(String str) {
        // Any failure, including a JSONException from put, is rethrown unchanged through
        // sneakyThrow, so this method declares no throws clause.
        try {
            EnterParams5 enterParams5 = tracer;
            if (enterParams5 != null) {
                // Setting the flag first also blocks any later reportPerformance or runIfTraced
                // work for this tracer.
                enterParams5.isFromSearch = true;
                JSONObject jSONObject = new JSONObject();
                enterParams5.fillJson(jSONObject);
                jSONObject.put("scene", "first_print_error");
                jSONObject.put("reason", str);
                EventTracker28.trackEvent("rd_tiktokec_photo_search_trace", jSONObject);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void reportPerformance() throws JSONException {
        EnterParams5 enterParams5 = tracer;
        if (enterParams5 != null) {
            // The flag makes this a one-shot report, so a second call returns here.
            if (enterParams5.isFromSearch) {
                return;
            }
            enterParams5.isFromSearch = true;
            // The flag was set just above, so in practice this only checks that startTime is not
            // -1.
            if (enterParams5.startTime != -1 || !enterParams5.isFromSearch) {
                JSONObject jSONObject = new JSONObject();
                // Each cost is the difference of two recorded stamps; for example, a start of 100
                // and a refresh end of 900 give an end_to_end_cost of 800.
                jSONObject.put("end_to_end_cost", enterParams5.refreshEndTime - enterParams5.startTime);
                jSONObject.put("route_cost", enterParams5.routeTime - enterParams5.startTime);
                jSONObject.put("init_cost", enterParams5.initEndTime - enterParams5.routeTime);
                jSONObject.put("mix_init_cost", enterParams5.initEndTime - enterParams5.mixInitStartTime);
                jSONObject.put("image_fetch_cost", enterParams5.imageFetchEndTime - enterParams5.imageFetchStartTime);
                jSONObject.put("mix_refresh_time", enterParams5.refreshEndTime - enterParams5.initEndTime);
                enterParams5.fillJson(jSONObject);
                jSONObject.put("scene", "performance");
                EventTracker28.trackEvent("rd_tiktokec_photo_search_trace", jSONObject);
            }
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
