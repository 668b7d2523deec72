/*
 * Adapts completion events to a SubscriptionStatusMethod. Success and failure results are cast to
 * SubscriptionResultModel, passed through SubscriptionStatusMethod.convertResult, and delivered
 * with the stored callbackId to callbackSuccess or callbackFailure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ChangeResultBlock implements CompletionBlock {
    public final SubscriptionStatusMethod resultHandler;
    public final Number callbackId;

    public ChangeResultBlock(SubscriptionStatusMethod resultHandler, Number callbackId) {
        this.resultHandler = resultHandler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel result, String message) {
        resultHandler.callbackSuccess(callbackId,
                SubscriptionStatusMethod.convertResult((SubscriptionResultModel) result));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel result) {
        // The failure code and message arguments are dropped, so only the converted result model
        // reaches callbackFailure.
        resultHandler.callbackFailure(callbackId,
                SubscriptionStatusMethod.convertResult((SubscriptionResultModel) result));
    }

    /**
     * Raw success results are ignored.
     */
    @Override
    public final void onRawSuccess(XBaseResultModel result) {}
}
