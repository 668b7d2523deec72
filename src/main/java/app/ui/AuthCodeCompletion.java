/*
 * Completion callback for the auth-code flow. It casts the finished result model to
 * AuthCodeResult, serializes it with AuthCodeMethod.toResultJson, and reports it through the
 * handler's error or success callback under the callback id captured at construction.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AuthCodeCompletion implements CompletionBlock {
    public final Number callbackId;
    public final AuthCodeMethod handler;

    public AuthCodeCompletion(AuthCodeMethod authCodeMethod, Number number) {
        this.handler = authCodeMethod;
        this.callbackId = number;
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        this.handler.sendErrorCallback(this.callbackId, AuthCodeMethod.toResultJson((AuthCodeResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        this.handler.sendSuccessCallback(this.callbackId, AuthCodeMethod.toResultJson((AuthCodeResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }
}
