/*
 * Forwards monitor events as JSON to a BridgeContextWrapper host.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class EventSenderImpl2 implements BridgeMonitorService {
    public final BridgeContextWrapper host;

    public EventSenderImpl2(BridgeContextWrapper bridgeContextWrapper) {
        this.host = bridgeContextWrapper;
    }

    @Override
    public final void sendEventMap(String str, Map<String, ? extends Object> map) {
        BridgeContextWrapper bridgeContextWrapper = this.host;
        JSONObject jSONObject;
        if (map != null) {
            jSONObject = EventParamConverter.convert(map);
            if (jSONObject != null) {
                bridgeContextWrapper.emitEvent(str, jSONObject);
                return;
            }
        }
        jSONObject = new JSONObject();
        bridgeContextWrapper.emitEvent(str, jSONObject);
    }
}
