/*
 * Same flow as JsbMessageHandler but with parameters fixed at construction and a JsbOwner
 * supplying the config: buildScript wraps them in an objName/objFunc/params envelope, and both
 * callbacks store the result on the call and dispatch it.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONObject;

public final class JsbMessageHandlerJson extends JsbHandlerBase {
    public final JsbOwner owner;
    public final JSONObject params;
    public final BridgeCall call;

    public JsbMessageHandlerJson(JsbOwner jsbOwner, JSONObject jSONObject, BridgeCall bridgeCall) {
        this.owner = jsbOwner;
        // Stored by reference, so later changes to the same JSONObject instance still show up in
        // the built script.
        this.params = jSONObject;
        this.call = bridgeCall;
    }

    @Override
    public final String buildScript(Uri uri, WebView webView) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            JSONObject jSONObject3 = this.params;
            jSONObject2.put("objName", "ToutiaoJSBridge");
            jSONObject2.put("objFunc", "_handleMessageFromToutiao");
            // A null params object means the params key is left out, as org.json's put removes a
            // key for null.
            jSONObject2.put("params", jSONObject3);
            return ViewUtils5.jsonToString(jSONObject2);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onFailure(int i, String str, Object obj) {
        BridgeCall bridgeCall = this.call;
        // With no call there is nothing to record or dispatch, so the callback does nothing.
        if (bridgeCall != null) {
            bridgeCall.callbackResult = String.valueOf(obj);
            BridgeConfig2 bridgeConfig2 = this.owner.config;
            bridgeConfig2.dispatcher.dispatch(bridgeConfig2, this.call);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        BridgeCall bridgeCall = this.call;
        if (bridgeCall != null) {
            bridgeCall.callbackResult = String.valueOf(obj);
            BridgeConfig2 bridgeConfig2 = this.owner.config;
            bridgeConfig2.dispatcher.dispatch(bridgeConfig2, this.call);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
