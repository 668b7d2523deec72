/*
 * Sends one named analytics event down two paths: a flat string map to EventTracker43, and a pair
 * of JSON objects to EventReporter36. logEvent first flattens both input maps into an
 * EventParamsBuilder and copies its result for the tracker. It then builds the JSON objects from
 * the original maps, not from the flattened ones. Both paths add is_regression_test set to "0",
 * and an empty event name sends nothing.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class EventLogger2 {
    public static final EventLogger2 INSTANCE = new EventLogger2();

    public static void logEvent(String eventName, HashMap params, HashMap extraParams) {
        try {
            // Returns before any parameters are built. A null name instead throws
            // NullPointerException here, and the catch below rethrows it.
            if (eventName.length() == 0) {
                return;
            }
            EventParamsBuilder paramsBuilder = new EventParamsBuilder();
            if (params != null) {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    String text;
                    // Values are turned into strings for the builder; a null value, or a toString
                    // that yields null, becomes a zero-length string. Keys must be Strings or the
                    // cast throws.
                    if (value == null || (text = value.toString()) == null) {
                        text = "";
                    }
                    paramsBuilder.appendParam(key, text);
                }
            }
            // Extra parameters are appended after the regular ones, in map iteration order.
            if (extraParams != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                    String key = (String) entry.getKey();
                    Object value = entry.getValue();
                    String text;
                    if (value == null || (text = value.toString()) == null) {
                        text = "";
                    }
                    paramsBuilder.appendParam(key, text);
                }
            }
            Map builtParams = paramsBuilder.params;
            if (eventName.length() != 0) {
                HashMap trackedParams;
                if (builtParams != null) {
                    // The tracker gets a copy, so adding the flag leaves builtParams unchanged,
                    // and builtParams is serialized below without the flag. A null builder result
                    // sends null to the tracker.
                    trackedParams = new LinkedHashMap<>(builtParams);
                    HashMap regressionFlag = new HashMap<>();
                    regressionFlag.put("is_regression_test", "0");
                    trackedParams.putAll(regressionFlag);
                } else {
                    trackedParams = null;
                }
                EventTracker43.onEvent(eventName, trackedParams);
            }
            int regionValue = OptimizerHelper.blackDenseRegionValue;
            StringBuilder newBuilder = StringBuilderUtils.newBuilder().append(eventName).append(", data:");
            StringBuilderUtils.release(newBuilder.append(GsonHelper2.toJson(builtParams)));
            JSONObject paramsJson = new JSONObject();
            // Unlike the tracker path, the JSON objects keep the original value objects instead of
            // their strings. Extra parameters stay in their own object.
            if (params != null) {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    paramsJson.put((String) entry.getKey(), entry.getValue());
                }
            }
            JSONObject extraJson = new JSONObject();
            if (extraParams != null) {
                for (Map.Entry entry : (Set<Map.Entry>) extraParams.entrySet()) {
                    extraJson.put((String) entry.getKey(), entry.getValue());
                }
            }
            HashMap regressionFlag = new HashMap<>();
            regressionFlag.put("is_regression_test", "0");
            // The regression flag goes only into the regular JSON object, and it replaces any
            // is_regression_test key copied from params.
            for (Map.Entry entry : (Set<Map.Entry>) regressionFlag.entrySet()) {
                paramsJson.put((String) entry.getKey(), entry.getValue());
            }
            EventReporter36.report(eventName, paramsJson, extraJson, null);
        } catch (Throwable thrown) {
            // Every failure, whether from a cast, a null name or the JSON calls, reaches the
            // caller without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
