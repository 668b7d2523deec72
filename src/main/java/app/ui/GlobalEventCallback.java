/*
 * Bridge handler that SDUIKitView adds to its bridge config. A named call forwards its payload to
 * the view as a global event, wrapped with a success code; the plain call does nothing.
 */
package app.ui;

import org.json.JSONObject;

public final class GlobalEventCallback extends BridgeHandlerBase {
    public final SDUIKitView view;

    public GlobalEventCallback(BridgeConfig2 bridgeContext, SDUIKitView view) {
        super(bridgeContext);
        this.view = view;
    }

    @Override
    public final void handleCall() {
    }

    @Override
    public final void handleNamedCall(Object obj, String str) {
        try {
            JSONObject jSONObject = new JSONObject();
            // org.json removes a key put with null, so a payload that isn't a JSONObject yields
            // just {"code":1}, and a JSONObject payload p yields {"code":1,"data":p}.
            jSONObject.put("code", 1).put("data", obj instanceof JSONObject ? (JSONObject) obj : null);
            view.sendGlobalEvent(str, jSONObject);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
