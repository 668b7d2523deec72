/*
 * Adapts EventSink4 to a BridgeContextWrapper by passing every event unchanged to the host's
 * emitEventSafe rather than emitEvent.
 */
package app.ui;

import org.json.JSONObject;

public final class EventSinkRouter implements EventSink4 {
    public final BridgeContextWrapper host;

    public EventSinkRouter(BridgeContextWrapper bridgeContextWrapper) {
        this.host = bridgeContextWrapper;
    }

    @Override
    public final void emit(String event, JSONObject params) {
        this.host.emitEventSafe(event, params);
    }
}
