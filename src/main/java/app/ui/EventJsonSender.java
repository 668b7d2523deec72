/*
 * Turns an event's key/value map into a JSONObject and sends it under the given event name through
 * the wrapper currently held in a ValueBox. Null data, a null map and null values are skipped, so
 * an empty object is still sent.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class EventJsonSender implements BridgeEventListener3 {
    public final ValueBox<BridgeContextWrapper> sinkRef;

    public EventJsonSender(ValueBox<BridgeContextWrapper> sinkRef) {
        this.sinkRef = sinkRef;
    }

    @Override
    public final void onEvent(EventData5 data, String eventName) {
        try {
            JSONObject json = new JSONObject();

            if (data != null) {
                Map<String, Object> map = data.getMap();
                if (map != null) {
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        Object value = entry.getValue();
                        // Null values are left out of the object rather than written as JSON null.
                        if (value != null) {
                            json.put(entry.getKey(), value);
                        }
                    }
                }
            }

            // The box is read at send time, so the wrapper it holds at that moment receives the
            // event.
            this.sinkRef.element.sendEvent(eventName, json);
        } catch (Throwable e) {
            // Any failure, including a checked JSON error, propagates as it is rather than
            // wrapped.
            throw rethrow(e);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
