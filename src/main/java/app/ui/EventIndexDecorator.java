/*
 * Drops events that have no name or no downstream relay and forwards a null payload unchanged. A
 * non-null payload is stamped in place before it is passed on.
 */
package app.ui;

import com.ss.ttlivestreamer.core.utils.TimeUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Wrapper that adds event index, UUID, instance ID, and NTP timestamp to events
public final class EventIndexDecorator implements JsonMessageRelay {
    public int instanceId;
    public final JsonMessageRelay downstream;

    @Override
    public final void onMessage(String eventName, JSONObject payload) {
        if (eventName == null) return;
        JsonMessageListener relay = downstream;
        if (relay == null) return;

        if (payload != null) {
            try {
                // incrementAndGet on the shared counter gives every stamped event an increasing
                // index across all decorator instances.
                payload.put("livecore_event_index", LiveStreamBase.nextId.incrementAndGet());
                payload.put("livecore_app_alive_uuid", LiveStreamBase.appAliveUuid);
                payload.put("livecore_instance_id", instanceId);
                long ts = payload.optLong("timestamp", -1L);
                // -1 marks a missing timestamp; e.g. a timestamp of 1000 with a server gap of 50
                // gives ntp_time 1050.
                if (ts != -1) {
                    payload.put("ntp_time", ts + TimeUtils.getServerGapTime());
                }
            } catch (JSONException ex) {
                // A failed put is only logged, and the payload, possibly only partly stamped, is
                // still forwarded.
                ViewUtils5.logException(ex);
            }
        }
        relay.onMessage(eventName, payload);
    }

    public EventIndexDecorator(EventSource5 source) {
        this.downstream = source;
    }
}
