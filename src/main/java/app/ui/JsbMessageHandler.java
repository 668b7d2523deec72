/*
 * Handles one JSB2 message: builds the script payload for the web view and, on either outcome,
 * records the result on the call and sends the call back through the implementation's dispatcher.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.xbridge.protocol.impl.web.JSB2Impl;

import org.json.JSONObject;

public final class JsbMessageHandler extends JsbHandlerBase {
    public final JSB2Impl impl;
    /**
     * Read when buildScript runs, not at construction, so the latest element is sent.
     */
    public final ValueRef<JSONObject> paramsRef;
    public final BridgeCall call;

    public JsbMessageHandler(JSB2Impl jSB2Impl, ValueRef<JSONObject> valueRef, BridgeCall bridgeCall) {
        this.impl = jSB2Impl;
        this.paramsRef = valueRef;
        this.call = bridgeCall;
    }

    @Override
    public final String buildScript(Uri uri, WebView webView) {
        try {
            // The payload has objName, objFunc and params keys; org.json's put removes a key when
            // given null, so a null element leaves params out.
            JSONObject jSONObject = new JSONObject();
            ValueRef<JSONObject> valueRef = this.paramsRef;
            jSONObject.put("objName", "ToutiaoJSBridge");
            jSONObject.put("objFunc", "_handleMessageFromToutiao");
            jSONObject.put("params", valueRef.element);
            return ViewUtils5.jsonToString(jSONObject);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void onFailure(int i, String str, Object obj) {
        // Failure is handled like success: the result is stored via String.valueOf, so null
        // becomes the text null, and the call is dispatched.
        this.call.callbackResult = String.valueOf(obj);
        BridgeConfig2 bridgeConfig2 = this.impl.config;
        bridgeConfig2.dispatcher.dispatch(bridgeConfig2, this.call);
    }

    @Override
    public final void onSuccess(Object obj) {
        this.call.callbackResult = String.valueOf(obj);
        BridgeConfig2 bridgeConfig2 = this.impl.config;
        bridgeConfig2.dispatcher.dispatch(bridgeConfig2, this.call);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
