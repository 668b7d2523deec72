/*
 * Sends monitor results as events on the wrapped bridge context, converting the parameter map to
 * JSON first.
 */
package app.ui;

import java.util.Map;

import org.json.JSONObject;

public final class JsonResultSender implements BridgeMonitorService {

    public final BridgeContextWrapper contextWrapper;

    @Override
    public final void sendResult(String str, Map<String, ? extends Object> map) {
        JSONObject jSONObject;
        // A null map, or a conversion that returns null, still sends the event, with an empty
        // JSONObject as payload.
        if (map == null || (jSONObject = EventParamConverter.toJsonObject(map)) == null) {
            jSONObject = new JSONObject();
        }
        this.contextWrapper.sendEvent(str, jSONObject);
    }

    public JsonResultSender(BridgeContextWrapper bridgeContextWrapper) {
        this.contextWrapper = bridgeContextWrapper;
    }
}
