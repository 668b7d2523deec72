/*
 * Handles ecim.removeLocalMessage: invokeWithContainer validates the ids and resolves the
 * container, then runs a ResultCallbackAdapter4 built from the params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class RemoveLocalMessageBridge extends RemoveLocalMessageBridgeBase {

    @Override
    public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
        RemoveLocalMessageParams removeLocalMessageParams = (RemoveLocalMessageParams) xBaseParamModel;
        // An empty conversation id is passed here, so the start and end events for this call log
        // conversation_id as empty.
        PigeonBridgeUtils.invokeWithContainer(this, completionBlock, removeLocalMessageParams.getTenantId(), removeLocalMessageParams.getContainerId(), "", new ResultCallbackAdapter4(removeLocalMessageParams, 10));
    }
}
