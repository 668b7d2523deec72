/*
 * Forwards live events to the subscription's eventCallback, reading the field into a local so the
 * null check and the call use one reference. Each overload fills one slot (name only, name with a
 * JSON object, or name with a string map) and passes null for the others. Nothing happens when no
 * callback is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.livehostimpl.LiveHostSubscription;

import java.util.Map;

import org.json.JSONObject;

public final class LiveEventForwarder implements EventListener20 {
    public final LiveHostSubscription subscription;

    public LiveEventForwarder(LiveHostSubscription liveHostSubscription) {
        this.subscription = liveHostSubscription;
    }

    @Override
    public final void onEvent(String eventName, Map<String, String> map) {
        ThreeArgCallback callback = subscription.eventCallback;
        if (callback != null) {
            callback.invoke(eventName, null, map);
        }
    }

    @Override
    public void onEvent(String s) {
        ThreeArgCallback callback = subscription.eventCallback;
        if (callback != null) {
            callback.invoke(s, null, null);
        }
    }

    @Override
    public final void onEvent(String eventName, JSONObject jSONObject) {
        ThreeArgCallback callback = subscription.eventCallback;
        if (callback != null) {
            callback.invoke(eventName, jSONObject, null);
        }
    }
}
