/*
 * Sends a named log event: it builds the event through EventFactory, adds channel-wide globals,
 * copies in the given map's entries, and then sends it.
 */
package app.ui;

import java.util.Map;

public final class MatchEventSender {
    public static final int DEFAULT_VALUE = 0;

    public static void sendEvent(String eventName, Map map) {
        EventLogBuilder event = EventFactory.createEvent(eventName);
        event.setChannelGlobals();
        event.putAllParams(map);
        event.send();
    }
}
