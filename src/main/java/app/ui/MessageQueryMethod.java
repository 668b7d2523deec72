/*
 * Overrides handle of GetConversationOnlineMethod. It reads the tenant, container and conversation
 * ids from ConversationBridgeParams and passes them, with the callback, to
 * PigeonBridgeUtils.invokeWithContainer, together with a ResultCallbackAdapter4 that holds the
 * params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class MessageQueryMethod extends GetConversationOnlineMethod {

    public MessageQueryMethod() {
        super();
    }

    @Override
    public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext2 context) {
        // The cast fails with ClassCastException for any other params type.
        ConversationBridgeParams bridgeParams = (ConversationBridgeParams) params;
        PigeonBridgeUtils.invokeWithContainer(this,
                callback,
                bridgeParams.getTenantId(),
                bridgeParams.getContainerId(),
                bridgeParams.getConversationId(),
                new ResultCallbackAdapter4(bridgeParams, 9));
    }

}
