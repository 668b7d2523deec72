/*
 * Forwards events to an EventCallback8 reached through the holder's callbackRef, whose value is a
 * Reference to the callback. If either the holder's value or the referenced callback is null, the
 * event is dropped.
 */
package app.ui;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class ReferenceEventForwarder implements EventListener29 {
    public final WeakRefHolder4 reference;

    public ReferenceEventForwarder(WeakRefHolder4 ref) {
        this.reference = ref;
    }

    @Override
    public final void onEvent(String eventId, JSONObject datas) {
        if (reference.callbackRef.get() == null) {
            return;
        }
        if (((Reference<?>)reference.callbackRef.get()).get() == null) {
            return;
        }
        EventCallback8 sub = ((Reference<EventCallback8>)(reference.callbackRef.get())).get();
        sub.onEvent(eventId, datas);
    }
}
