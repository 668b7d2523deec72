/*
 * Forwards bridge events to the owning SubscriptionSession's current BridgeEvent2 as an event name
 * plus a JSON payload; ServiceProviderMap registers it as the session's BridgeEventListener3.
 */
package app.ui;

import org.json.JSONObject;

public final class EventJsonForwarder implements BridgeEventListener3 {

    public final SubscriptionSession owner;

    public EventJsonForwarder(SubscriptionSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(EventData5 data, String eventName) {
        JSONObject json;
        // Null data still sends the event, with an empty JSON object as its payload.
        if (data != null) {
            BundleJsonConverter.INSTANCE.getClass();
            json = BundleJsonConverter.toJsonObject(data);
        } else {
            json = new JSONObject();
        }
        BridgeEvent2 bridgeEvent2 = owner.currentEvent;
        // If the session has no current event, as after CallbackAdapter7.onEnd clears it, the
        // event is dropped.
        if (bridgeEvent2 != null) {
            bridgeEvent2.send(eventName, json);
        }
    }
}
