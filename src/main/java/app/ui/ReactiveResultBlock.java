/*
 * Adapts completion events to a RechargeResultMethod. The result model is cast to
 * RechargeQueryResultModel, converted with RechargeResultMethod.convertResult, and passed with the
 * stored callbackId to callbackSuccess or callbackFailure.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ReactiveResultBlock implements CompletionBlock {
    public final RechargeResultMethod resultHandler;
    public final Number callbackId;

    public ReactiveResultBlock(RechargeResultMethod resultHandler, Number callbackId) {
        this.resultHandler = resultHandler;
        this.callbackId = callbackId;
    }

    @Override
    public final void onSuccess(XBaseResultModel result, String message) {
        resultHandler.callbackSuccess(callbackId,
                RechargeResultMethod.convertResult((RechargeQueryResultModel) result));
    }

    @Override
    public final void onFailure(int code, String message, XBaseResultModel result) {
        // Only the converted model is forwarded on failure; the int code and message arguments are
        // not used.
        resultHandler.callbackFailure(callbackId,
                RechargeResultMethod.convertResult((RechargeQueryResultModel) result));
    }

    /**
     * Raw success results are ignored.
     */
    @Override
    public final void onRawSuccess(XBaseResultModel result) {}
}
