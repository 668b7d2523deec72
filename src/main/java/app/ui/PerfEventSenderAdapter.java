/*
 * Stateless JsonEventSender singleton that passes each name and its three JSON objects unchanged
 * to EventLogger9.logEvent.
 */
package app.ui;

import org.json.JSONObject;

public final class PerfEventSenderAdapter implements JsonEventSender {

    public static final PerfEventSenderAdapter INSTANCE = new PerfEventSenderAdapter();

    @Override
    public final void send(String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        EventLogger9.logEvent(str, jSONObject, jSONObject2, jSONObject3);
    }
}
