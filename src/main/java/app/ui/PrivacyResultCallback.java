/*
 * Passes a privacy-settings outcome to the bridge completion block. Failures pass their code and
 * message through unchanged, and success builds an UpdatePrivacySettingResult tied to the
 * container ID of the owning method's bridge context.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class PrivacyResultCallback implements ResultCallback73 {
    public final CompletionBlock<UpdatePrivacySettingResult> block;
    public final UpdatePrivacySettingMethod method;

    public PrivacyResultCallback(CompletionBlock<UpdatePrivacySettingResult> completionBlock, UpdatePrivacySettingMethod updatePrivacySettingMethod) {
        this.block = completionBlock;
        this.method = updatePrivacySettingMethod;
    }

    @Override // app.ui.ResultCallback73
    public final void onFail(int i, String str) {
        BridgeCallbacks.fail(this.block, i, str, null, 4);
    }

    @Override // app.ui.ResultCallback73
    public final void onSuccess(Object obj) {
        CompletionBlock<UpdatePrivacySettingResult> completionBlock = this.block;
        BridgeSdkContext bridgeSdkContext = this.method.IBridgeSdkContext;
        String containerId = bridgeSdkContext != null ? bridgeSdkContext.getContainerID() : null;
        BridgeCallbacks.succeed(completionBlock, (XBaseResultModel) ModelFactory.create(UpdatePrivacySettingResult.class, containerId));
    }
}
