/*
 * Routes one named event to up to three sinks chosen by EventTypeV2, all keyed by the name in
 * str2. The tea sink logs with a "livesdk_" prefix and stringified maps. The Slardar sink passes
 * the raw maps under a "ttlive_" prefix. The SDK sink turns each map into a JSONObject and sends
 * it with str through ErrorReporter.reportSdkEvent. Each ErrorReporter call catches its own
 * Exception, so a failure in one sink does not block the sinks after it.
 */
package app.ui;

import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveEventReporterV2 {

    public static final int DEFAULT_VALUE = 0;

    /**
     * str is used only by the SDK sink, and an empty str skips that sink. str2 names the event in
     * every sink.
     */
    public static final void report(String str, String str2, Map<String, ? extends Object> map, Map<String, ? extends Object> map2, Map<String, ? extends Object> map3, EventTypeV2 eventTypeV2) {
        EventLogBuilder createEvent2;
        // EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG is handled here and in the SDK sink below, but
        // not in the plain Slardar block.
        if (eventTypeV2 == EventTypeV2.EVENT_TYPE_TEA_LOG || eventTypeV2 == EventTypeV2.EVENT_TYPE_TEA_AND_SLARDAR_LOG || eventTypeV2 == EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG) {
            // Only the livesdk_ prefix is checked, so "play" becomes "livesdk_play" and
            // "ttlive_play" becomes "livesdk_ttlive_play".
            createEvent2 = LiveEventFactory.createEvent(StringsKt.startsWith(str2, "livesdk_", false) ? str2 : "livesdk_" + str2);
            createEvent2.putAllParams(LiveUtilsKt.stringifyValues(map));
            createEvent2.putAllParams(LiveUtilsKt.stringifyValues(map2));
            createEvent2.putAllParams(LiveUtilsKt.stringifyValues(map3));
            createEvent2.startEvent();
            createEvent2.eventLogger();
        }
        if (eventTypeV2 == EventTypeV2.EVENT_TYPE_SLARDAR_LOG || eventTypeV2 == EventTypeV2.EVENT_TYPE_TEA_AND_SLARDAR_LOG) {
            // Example: "play" becomes "ttlive_play", and "ttlive_play" is kept as it is.
            String concat3 = StringsKt.startsWith(str2, "ttlive_", false) ? str2 : "ttlive_" + str2;
            try {
                ErrorReporter.reportEvent(concat3, map, map2, map3);
            } catch (Exception e) {
                ErrorReporter.reportException("CommonEventMonitor exception", e);
            }
        }
        if ((eventTypeV2 == EventTypeV2.EVENT_TYPE_LIVE_SDK_SLARDAR_LOG || eventTypeV2 == EventTypeV2.EVENT_TYPE_TEA_AND_LIVE_SDK_SLARDAR_LOG) && str.length() > 0) {
            String concat5 = StringsKt.startsWith(str2, "ttlive_", false) ? str2 : "ttlive_" + str2;
            try {
                // toJson runs inside the try, so a JSONException from a bad map entry is reported,
                // not thrown.
                ErrorReporter.reportSdkEvent(str, concat5, toJson(map), toJson(map2), toJson(map3));
            } catch (Exception e2) {
                ErrorReporter.reportException("CommonEventMonitor exception", e2);
            }
        }
    }

    /**
     * Copies each entry with JSONObject.put. A null value leaves its key out, and a NaN or
     * infinite Double makes put throw JSONException.
     */
    public static final JSONObject toJson(Map<String, ? extends Object> map) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            jSONObject.put(entry.getKey(), entry.getValue());
        }
        return jSONObject;
    }
}
