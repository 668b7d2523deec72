/*
 * Forwards each gift event's name and its data, as a JSON string, to an analytics listener held
 * through a WeakCacheKey. Missing data is sent as an empty JSON object. Once the reference yields
 * null, the forwarder unregisters itself from its own event key.
 */
package app.ui;

import org.json.JSONObject;

public final class DonationEventForwarder implements GiftEventListener {
    public final WeakCacheKey<AnalyticsListener> listenerRef;
    public final String eventKey;

    public DonationEventForwarder(WeakCacheKey<AnalyticsListener> provider, String eventKey) {
        this.listenerRef = provider;
        this.eventKey = eventKey;
    }

    @Override
    public final void onEvent(Js2NativeEvent event) {
        AnalyticsListener analyticsListener = this.listenerRef.get();
        if (analyticsListener != null) {
            EventData data = event.data;
            JSONObject json = data != null ? ViewGroups.toJson(data) : new JSONObject();
            analyticsListener.onEvent(event.eventName, ViewUtils.toJsonString(json));
            return;
        }
        // The listener is gone, so this forwarder stops listening.
        EventBus.unregister(this.eventKey, this);
    }
}
