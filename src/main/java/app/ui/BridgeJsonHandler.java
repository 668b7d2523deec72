/*
 * Supplies the bridge JSON for a web view. It holds no data of its own: each call reads the shared
 * ObjectRef, so it picks up whatever element holds at that moment. The result pairs a fixed object
 * name with that element.
 */
package app.ui;

import android.net.Uri;
import android.webkit.WebView;

import com.bytedance.sdk.xbridge.protocol.impl.web.JSB2Impl;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeJsonHandler extends WebBridgeHandler {

    public final JSB2Impl jsb2Impl;

    public final ObjectRef<JSONObject> objRef;

    public BridgeJsonHandler(JSB2Impl jsb2Impl, ObjectRef<JSONObject> objRef) {
        this.jsb2Impl = jsb2Impl;
        this.objRef = objRef;
    }

    @Override
    public final String buildBridgeJson(Uri uri, WebView webView) {
        try {
            JSONObject jSONObject = new JSONObject();
            JSB2Impl jSBImpl = jsb2Impl;
            ObjectRef<JSONObject> objectRef = objRef;
            // Calling getClass on a null jsb2Impl throws NullPointerException, so a null
            // implementation fails fast here.
            jSBImpl.getClass();
            jSONObject.put("objName", "ToutiaoJSBridge");
            // In org.json, putting a null value removes the key, so a null element leaves only
            // objName in the output.
            jSONObject.put("obj", objectRef.element);
            return ViewUtils5.toJsonString(jSONObject);
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the throw site T is inferred as RuntimeException. The erased cast lets the original
        // checked exception pass through unchanged, and the method never returns normally.
        throw (T) thrown;
    }
}
