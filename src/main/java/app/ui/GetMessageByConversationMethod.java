/*
 * Handles ecim.getMessageByConversation. It reads the three required ids and hands them, with the
 * callback, to PigeonBridgeUtils.invokeWithContainer, together with a PigeonSuspendAction that
 * holds the params and this method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetMessageByConversationMethod extends AbstractGetMessageByConversation {

    public GetMessageByConversationMethod() {
        super();
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 context) {
        // The cast throws ClassCastException if any other parameter model is passed in.
        GetMessageByConversationParams bridgeParams = (GetMessageByConversationParams) params;
        PigeonBridgeUtils.invokeWithContainer(this,
                callback,
                bridgeParams.getTenantId(),
                bridgeParams.getContainerId(),
                bridgeParams.getConversationId(),
                new PigeonSuspendAction(bridgeParams, this, 1));
    }

}
