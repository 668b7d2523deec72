/*
 * Sends internal events to a listener obtained from a shared LazyValue provider, and does nothing
 * when the provider yields null. When a listener exists, dispatch adds an sdkVersion field to the
 * caller's own JSON object and logs the event. It then calls the listener's onEvent.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher23 {
    public static final EmptyProvider2 provider = new EmptyProvider2();

    public static void dispatch(String eventId, JSONObject eventInfo) {
        LazyValue listener = provider;
        if (listener.get() != null) {
            try {
                eventInfo.put("sdkVersion", "2.2.21.mt-mt");
            } catch (JSONException e) {
                ViewUtils5.logException(e);
            }
            StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("onInternalEventV3 ").append(eventId).append(": ").append(eventInfo));
            ValueHolder34.check(3);
            EventListener29 sub = (EventListener29)listener.get();
            sub.onEvent(eventId, eventInfo);
        }
    }
}
