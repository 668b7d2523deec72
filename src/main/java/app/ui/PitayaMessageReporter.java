/*
 * Reads a result code from a JSON payload and reports each Pitaya message call, tagged with
 * business and code, both to PTYMessageListenerBlock and as a live event.
 */
package app.ui;

import kotlin.text.a0;

import org.json.JSONException;
import org.json.JSONObject;

public final class PitayaMessageReporter {
    /**
     * Returns the value under key as a string: missing or null gives "", strings pass through,
     * anything else uses toString, e.g. {"code":404} gives "404"; any throwable also yields "".
     */
    public static final String optStringValue(String key, JSONObject json) {
        Object obj = "";
        Object value;
        try {
            Object opt = json.opt(key);
            if (opt == null) {
                value = "";
            } else if (opt instanceof String) {
                value = (String) opt;
            } else {
                value = opt.toString();
            }
            Result2.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result2.constructor_impl(value);
        }
        return (String) (!Result2.isFailure_impl(value) ? value : obj);
    }

    public static final void reportMessageCall(String str, JSONObject jSONObject) throws JSONException {
        String code = optStringValue("code", jSONObject);
        // When a0.LJJJ returns true for the code, "unknown" is reported in its place.
        String reportedCode = a0.LJJJ(code) ? "unknown" : code;
        JSONObject putOpt = new JSONObject();
        putOpt.putOpt("business", str);
        putOpt.putOpt("code", reportedCode);
        // Metrics are passed as null and extra as an empty object; only the category carries
        // business and code.
        PTYMessageListenerBlock.report("pitaya_message_call", putOpt, null, new JSONObject());
        EventLogBuilder createEvent = LiveEventFactory.createEvent("pitaya_message_call");
        // The event gets the channel-wide fields first, then the same business and code pairs as
        // the report above.
        createEvent.setChannelGlobals();
        createEvent.putOrgJsonObject(putOpt);
        createEvent.send();
    }
}
