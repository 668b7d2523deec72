/*
 * Adapts a CompletionBlock to a bridge method's callback channel. Success and failure both
 * serialize the model with SubscriptionResultMethod.toResultJson and send it under the stored
 * callback id, through the success or the error callback. Raw success does nothing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import org.json.JSONObject;

public final class RechargeResultCallback implements CompletionBlock {
    public final SubscriptionResultMethod method;
    public final Number callbackId;

    public RechargeResultCallback(SubscriptionResultMethod method, Number callbackId) {
        this.method = method;
        this.callbackId = callbackId;
    }

    @Override
    public final void onFailure(final int code, final String message, XBaseResultModel xBaseResultModel) {
        // The cast expects RechargeResultModel2; any other type throws ClassCastException. The
        // code and message arguments are not used, so the error payload comes only from the model.
        final RechargeResultModel2 model = (RechargeResultModel2) xBaseResultModel;
        BridgeMethodBase target = this.method;
        Number number = this.callbackId;
        // The error payload has the same shape as a success payload; is_success and the error
        // fields inside it tell them apart.
        JSONObject resultJson = SubscriptionResultMethod.toResultJson(model);
        target.sendErrorCallback(number, resultJson);
    }

    @Override
    public final void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public final void onSuccess(final XBaseResultModel xBaseResultModel, final String message) {
        final RechargeResultModel2 model = (RechargeResultModel2) xBaseResultModel;
        BridgeMethodBase target = this.method;
        Number number = this.callbackId;
        JSONObject resultJson = SubscriptionResultMethod.toResultJson(model);
        target.sendSuccessCallback(number, resultJson);
    }
}
