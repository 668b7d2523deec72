/*
 * Adapts a Callback to JsResultCallback: each result map is converted to a JSON object by
 * MapJsonUtil, and that object is passed to the callback.
 */
package app.ui;

import com.zenlafen.react.bridge.Callback;

import java.util.Map;

public final class LynxResultCallbackAdapter implements JsResultCallback {

    public final Callback callback;

    public LynxResultCallbackAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Map<String, Object> map) {
        callback.invoke(MapJsonUtil.toJsonObject(map));
    }
}
