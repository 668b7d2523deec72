/*
 * Adapts the bridge completion callbacks to a RechargeHandler. Each success or failure result is
 * cast to RechargeResultModel, converted by toResultJson, and sent back under the call id captured
 * at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class RechargeCompletionBlock implements CompletionBlock {
    public final RechargeHandler handler;
    public final Number callId;

    public RechargeCompletionBlock(RechargeHandler handler, Number callId) {
        this.handler = handler;
        this.callId = callId;
    }

    @Override
    public void onFailure(int i, String s, XBaseResultModel xBaseResultModel) {
        // The cast throws ClassCastException for any other model type. A null model passes the
        // cast, and toResultJson then falls back to its default values.
        RechargeResultModel rechargeResultModel = (RechargeResultModel) xBaseResultModel;
        handler.sendErrorCallback(this.callId, RechargeHandler.toResultJson(rechargeResultModel));
    }

    @Override
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }

    @Override
    public void onSuccess(XBaseResultModel xBaseResultModel, String s) {
        RechargeResultModel rechargeResultModel = (RechargeResultModel) xBaseResultModel;
        handler.sendSuccessCallback(this.callId, RechargeHandler.toResultJson(rechargeResultModel));
    }
}
