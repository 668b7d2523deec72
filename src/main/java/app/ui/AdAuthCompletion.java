/*
 * Completion callback that turns a finished interstitial-ad creation into a bridge callback. It
 * casts the result model to CreateAdResult, serializes it with
 * InterstitialAdCreateHandler.buildResultJson, and routes it to the handler's error or success
 * callback under the stored callback id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class AdAuthCompletion implements CompletionBlock {
    public final Number callbackId;
    public final InterstitialAdCreateHandler handler;

    public AdAuthCompletion(InterstitialAdCreateHandler interstitialAdCreateHandler, Number number) {
        this.handler = interstitialAdCreateHandler;
        this.callbackId = number;
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onFailure(int i, String str, XBaseResultModel xBaseResultModel) {
        this.handler.sendErrorCallback(this.callbackId, InterstitialAdCreateHandler.buildResultJson((CreateAdResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onSuccess(XBaseResultModel xBaseResultModel, String str) {
        this.handler.sendSuccessCallback(this.callbackId, InterstitialAdCreateHandler.buildResultJson((CreateAdResult) xBaseResultModel));
    }

    @Override // com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
    public void onRawSuccess(XBaseResultModel xBaseResultModel) {
    }
}
