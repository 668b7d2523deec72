/*
 * Serves ecim.getConversationById. It reads the tenant, container and conversation ids from the
 * params and passes them to PigeonBridgeUtils.invokeWithContainer, together with the completion
 * block and a ResultCallbackAdapter4 built from the params.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

public final class GetConversationByIdHandler extends GetConversationByIdMethod {

 @Override
 public void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
  // The cast relies on the params being ConversationByIdParams, the parameter type declared by
  // GetConversationByIdMethod.
  ConversationByIdParams conversationByIdParams = (ConversationByIdParams) xBaseParamModel;
  PigeonBridgeUtils.invokeWithContainer(
   this,
   completionBlock,
   conversationByIdParams.getTenantId(),
   conversationByIdParams.getContainerId(),
   conversationByIdParams.getConversationId(),
   new ResultCallbackAdapter4(conversationByIdParams, 7)
  );
 }
}
