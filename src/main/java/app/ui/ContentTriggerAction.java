/*
 * Entry point of the content trigger bridge method. It checks the call, finds the BridgeActionHost
 * service in the bridge context, and hands that service the action name, data and perf params. It
 * also passes a ContentActionCallback that later completes the bridge call. Each early failure
 * completes the block with code -1 and a short reason.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class ContentTriggerAction extends ContentTriggerMethod {
    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeCallContext callContext) {
        boolean z;
        ContentTriggerParams contentTriggerParams = (ContentTriggerParams) xBaseParamModel;
        // The name is checked before the context, so an empty name with no context reports the
        // empty-name error.
        if (contentTriggerParams.getName().length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            BridgeCallbacks.fail(completionBlock, -1, "empty event name", null, 4);
            return;
        }
        BridgeSdkContext iBridgeSdkContext = this.IBridgeSdkContext;
        if (iBridgeSdkContext == null) {
            BridgeCallbacks.fail(completionBlock, -1, "bridge context is empty", null, 4);
            return;
        }
        BridgeActionHost bridgeActionHost = iBridgeSdkContext.getService(BridgeActionHost.class);
        if (bridgeActionHost != null) {
            bridgeActionHost.invokeContentAction(contentTriggerParams.getName(), contentTriggerParams.getData(), contentTriggerParams.getPerfParams(), new ContentActionCallback(completionBlock, this, contentTriggerParams));
            return;
        }
        SeaContentDebugLog.logMessage("lack region context");
        BridgeCallbacks.fail(completionBlock, -1, "lack region context", null, 4);
    }
}
