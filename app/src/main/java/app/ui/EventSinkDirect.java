/*
 * Adapts EventSink4 to a BridgeContextWrapper by passing every event name and its parameters
 * unchanged to the host's emitEvent.
 */
package app.ui;

import org.json.JSONObject;

public final class EventSinkDirect implements EventSink4 {
    public final BridgeContextWrapper host;

    public EventSinkDirect(BridgeContextWrapper bridgeContextWrapper) {
        this.host = bridgeContextWrapper;
    }

    @Override
    public final void emit(String event, JSONObject params) {
        this.host.emitEvent(event, params);
    }
}
