/*
 * Relays the asynchronous outcome of a balance check to the bridge under the stored request id.
 * onSuccess sends a success callback and onFailure sends an error callback, and both carry the
 * JSON built by buildCheckBalanceResult.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class CheckBalanceCompletion implements CompletionBlock {
    public final CheckBalanceBridge bridge;

    public final Number requestId;

    public CheckBalanceCompletion(CheckBalanceBridge bridge, Number requestId) {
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
        CheckBalanceResult result = (CheckBalanceResult) model;
        bridge.sendSuccessCallback(requestId, CheckBalanceBridge.buildCheckBalanceResult(result));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel model) {
        // The failure code and message are ignored and only the model is sent. A null model casts
        // to null and still yields {"data":{}}.
        CheckBalanceResult typedResult = (CheckBalanceResult) model;
        bridge.sendErrorCallback(requestId, CheckBalanceBridge.buildCheckBalanceResult(typedResult));
    }
}
