/*
 * Answers a bridge call by copying the string returned by the interact service's Ax2 into a new
 * result model and reporting success. handle never calls a failure callback.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class InteractStatusMethod extends InteractBridgeMethodBase {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContainerType containerType) {
        String status = ServiceLocator.getService(IInteractService.class).Ax2();
        InteractStatusResult result = (InteractStatusResult) ModelFactory.create(InteractStatusResult.class, null);
        result.setStatus(status);
        completionBlock.onSuccess(result, "");
    }

    @Override
    public final boolean shouldUseOriginalData(BridgeSdkContext bridgeSdkContext) {
        BridgeConfig bridgeConfig;
        BridgeContainerType containerType;
        BridgeContextWrapper contextWrapper;
        // Any null link in the chain leaves bridgeConfig null, so the next check returns false.
        if (bridgeSdkContext == null || (contextWrapper = bridgeSdkContext.getContextWrapper()) == null || (bridgeConfig = contextWrapper.info.config) == null) {
            bridgeConfig = null;
        }
        if (bridgeConfig == null || (containerType = bridgeConfig.contextType) == null) {
            return false;
        }
        return containerType == BridgeContainerType.WEB;
    }
}
