/*
 * Forwards each received live WebSocket message as an on_ws_message_received tracking event.
 * onMessage first logs the LiveEndLiveWsEnableSwitch state. Only when that switch is on and the
 * blacklist does not block the service and method pair does it pack the ids, payload type,
 * encoding, headers and payload text into a JSONObject. It then hands that object to EventTracker3
 * with the current time. onReset does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.LiveEndLiveWsEnableSwitch;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveFEWebSocketBlackList;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveWsEventReporter implements LiveWsCallback {

    @Override
    public final void onMessage(int serviceId, int methodId, Map<String, String> headers, String payloadType, String payloadEncoding, byte[] payload) throws JSONException {
        FullBroadcastLog.log("FullBroadcastLife", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("on receive event: ")
                .append(LiveEndLiveWsEnableSwitch.INSTANCE.isEnable())));
        if (LiveEndLiveWsEnableSwitch.INSTANCE.isEnable()) {
            if (LiveFEWebSocketBlackList.INSTANCE.shouldBlock(serviceId, methodId)) {
                // A blocked service and method pair returns silently: no event is dispatched and
                // the second log line is skipped.
                return;
            }
            JSONObject json = new JSONObject();
            json.put("service_id", serviceId);
            json.put("method_id", methodId);
            // In org.json, put with a null value leaves the key out, so a null payload type or
            // encoding is simply absent from the event.
            json.put("payload_type", payloadType);
            json.put("payload_encoding", payloadEncoding);
            JSONObject headersJson = new JSONObject();
            // The cast requires headers to be a HashMap, and any other Map type throws
            // ClassCastException; LiveWsMessageListener builds a fresh HashMap for each call.
            for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) headers).entrySet()) {
                headersJson.put((String) entry.getKey(), entry.getValue());
            }
            json.put("headers", headersJson);
            // The bytes are decoded as UTF-8 whatever payloadEncoding says. Malformed sequences
            // become replacement characters rather than raising an error.
            json.put("payload", new String(payload, Charsets.UTF_8));

            FullBroadcastLog.log("FullBroadcastLife", StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                    .append("on send event inside: ")
                    .append(new String(payload, Charsets.UTF_8))));

            EventTracker3.dispatchEvent("on_ws_message_received", json, System.currentTimeMillis(), false);
        }
    }

    @Override
    public final void onReset() {
    }
}
