/*
 * Completion callback for the legacy authorization call. The result model is cast to
 * LegacyAuthResult, converted with LegacyAuthMethod.toResultJson, and passed to the handler's
 * error or success callback together with the callback id stored at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class LegacyAuthCompletion implements CompletionBlock {
    public final Number callbackId;
    public final LegacyAuthMethod handler;

    public LegacyAuthCompletion(LegacyAuthMethod legacyAuthMethod, Number number) {
        this.handler = legacyAuthMethod;
        this.callbackId = number;
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        this.handler.sendErrorCallback(this.callbackId, LegacyAuthMethod.toResultJson((LegacyAuthResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        this.handler.sendSuccessCallback(this.callbackId, LegacyAuthMethod.toResultJson((LegacyAuthResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }
}
