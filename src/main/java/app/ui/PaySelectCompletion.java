/*
 * Relays the asynchronous outcome of a pay request to the bridge under the stored request id.
 * onSuccess sends a success callback and onFailure sends an error callback, and both carry the
 * JSON from buildPaySelectResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PaySelectCompletion implements CompletionBlock {
    public final PaySelectBridge bridge;
    public final Number requestId;

    public PaySelectCompletion(PaySelectBridge bridge, Number requestId) {
        this.bridge = bridge;
        this.requestId = requestId;
    }

    /**
     * Does nothing; only the typed callbacks below reach the bridge.
     */
    @Override
    public final void onRawSuccess(XBaseResultModel raw) {
    }

    @Override
    public final void onSuccess(XBaseResultModel model, String callbackId) {
        PaySelectResult result = (PaySelectResult) model;
        bridge.sendSuccessCallback(requestId, PaySelectBridge.buildPaySelectResult(result));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel model) {
        // The failure code and message are ignored and only the model is sent. A null model still
        // yields {"sub_error_code":0}.
        PaySelectResult typedResult = (PaySelectResult) model;
        bridge.sendErrorCallback(requestId, PaySelectBridge.buildPaySelectResult(typedResult));
    }
}
