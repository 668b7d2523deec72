/*
 * Reports one client AI algorithm output (biz, guide type, content) twice: once through
 * PTYMessageListenerBlock and once as a live event log.
 */
package app.ui;

import org.json.JSONObject;

public final class AlgorithmOutputMonitor {
    public static final int DEFAULT_VALUE = 0;

    public static void reportOutput(String str, String str2, String str3) {
        // Any throwable from the puts is caught, so the report below still goes out with whatever
        // fields were set.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.putOpt("biz", str);
            jSONObject.putOpt("guide_type", str2);
            Result2.constructor_impl(jSONObject.putOpt("content", str3));
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
        // Metrics is sent empty; only the category and extra objects carry the three fields.
        JSONObject metrics = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        try {
            jSONObject3.putOpt("biz", str);
            jSONObject3.putOpt("guide_type", str2);
            Result2.constructor_impl(jSONObject3.putOpt("content", str3));
        } catch (Throwable th2) {
            Result2.constructor_impl(new ResultFailure(th2));
        }
        PTYMessageListenerBlock.report("ttlive_client_ai_algorithm_output_monitor", jSONObject, metrics, jSONObject3);
        // Unlike the JSON objects, this event takes the value first and the key second.
        EventLogBuilder liveBaseEvent = LiveEventFactory.createEvent("client_ai_algorithm_output_monitor");
        liveBaseEvent.putValue(str, "biz");
        liveBaseEvent.putValue(str2, "guide_type");
        liveBaseEvent.putValue(str3, "content");
        liveBaseEvent.send();
    }
}
