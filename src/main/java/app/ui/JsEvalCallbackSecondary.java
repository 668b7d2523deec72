/*
 * Handles a returned script value the same way as JsEvalCallback: it saves the string on the
 * request and fires the configured method's onStart.
 */
package app.ui;

import android.webkit.ValueCallback;

public final class JsEvalCallbackSecondary<T> implements ValueCallback {

    public final BridgeCall request;

    public final BridgeCallbackHolder holder;

    public JsEvalCallbackSecondary(BridgeCall request, BridgeCallbackHolder holder) {
        this.request = request;
        this.holder = holder;
    }

    @Override
    public final void onReceiveValue(Object value) {
        var result = (String) value;
        var innerRequest = request;
        // Must be stored before the hook below runs, because onStart receives this same request.
        innerRequest.result = result;
        var pair = holder;
        var config = pair.config;
        var method = config.method;
        method.onStart(config, innerRequest);
    }
}
