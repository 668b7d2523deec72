/*
 * Handles ecim.loadOlderMessages by passing the tenant, container and conversation ids to
 * invokeWithContainer, which validates them and then runs LoadOlderMessagesInvoker.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class LoadOlderMessagesBridge extends LoadOlderMessagesBridgeBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        LoadOlderMessagesParams loadOlderMessagesParams = (LoadOlderMessagesParams) xBaseParamModel;
        // Validation failures reach the caller through the tracking wrapper, so they are logged as
        // well.
        PigeonBridgeUtils.invokeWithContainer(this, completionBlock, loadOlderMessagesParams.getTenantId(), loadOlderMessagesParams.getContainerId(), loadOlderMessagesParams.getConversationId(), new LoadOlderMessagesInvoker());
    }
}
