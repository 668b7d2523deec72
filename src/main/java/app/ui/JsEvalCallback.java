/*
 * A ValueCallback that takes the script result string, stores it on the request, then starts the
 * method found in the holder's config.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class JsEvalCallback<T> implements ValueCallback {

    public final BridgeCall request;

    public final BridgeCallbackHolder holder;

    public JsEvalCallback(BridgeCall request, BridgeCallbackHolder holder) {
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // A non-String value throws ClassCastException here; null passes through and is stored.
        var result = (String) value;
        var innerRequest = request;
        innerRequest.result = result;
        var pair = holder;
        var config = pair.config;
        var method = config.method;
        // Runs after the result is stored, so onStart can read it from the request.
        method.onStart(config, innerRequest);
    }
}
