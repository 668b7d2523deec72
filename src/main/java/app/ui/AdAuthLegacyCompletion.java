/*
 * Completion callback that sends an ad authorization outcome back through AdAuthMethod. The result
 * model is cast to AdAuthResult, converted by AdAuthMethod.toResultJson, and sent through
 * sendErrorCallback or sendSuccessCallback with the callback id captured at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AdAuthLegacyCompletion implements CompletionBlock {
    public final Number callbackId;
    public final AdAuthMethod handler;

    public AdAuthLegacyCompletion(AdAuthMethod adAuthMethod, Number number) {
        this.handler = adAuthMethod;
        this.callbackId = number;
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        this.handler.sendErrorCallback(this.callbackId, AdAuthMethod.toResultJson((AdAuthResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        this.handler.sendSuccessCallback(this.callbackId, AdAuthMethod.toResultJson((AdAuthResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }
}
