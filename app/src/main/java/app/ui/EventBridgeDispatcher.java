/*
 * Singleton that turns an event name plus string pairs into a parameter map and hands both to the
 * supplied EventSender.
 */
package app.ui;
import java.util.HashMap;

import kotlin.Pair;

public final class EventBridgeDispatcher implements EventSender5 {
    public static final EventBridgeDispatcher INSTANCE = new EventBridgeDispatcher();

    @Override // app.ui.EventSender5
    public final void dispatchEvent(String event, Pair<String, String>[] pairs, EventSender eventSender) {
        HashMap params = new HashMap();
        for (Pair<String, String> pair : pairs) {
            // A repeated key keeps the later pair's value.
            params.put(pair.getFirst(), pair.getSecond());
        }
        eventSender.sendEvent(event, params);
    }
}
