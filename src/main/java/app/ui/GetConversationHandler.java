/*
 * Bridge method that looks up a conversation by id in the TIKTOK_SOCIAL_IM conversation store. If
 * it is found, ConversationInfoCoroutine is launched on the default dispatcher to build the reply.
 * A missing conversation is answered at once with "get conversation failed".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GetConversationHandler extends ConversationUserInfoMethod {
    @Override
    public final void handle(final XBaseParamModel xBaseParamModel, final CompletionBlock completionBlock, final BridgeContext bridgeContext) {
        final String conversationId = ((ConversationUserInfoParams)xBaseParamModel).getConversationId();
        final ImBizType bizType = ImBizType.TIKTOK_SOCIAL_IM;
        final ImConversation conversation = ConversationStoreFactory.getStore(bizType).getConversation(conversationId);
        if (conversation == null) {
            BridgeCallbacks.completeWith(completionBlock, 0, "get conversation failed", null, 4);
            return;
        }
        // The scope's CallbackErrorHandler is given the same completionBlock that the coroutine
        // receives.
        CoroutineLauncher.launch$default(CoroutineScopeFactory.createScope(CoroutineDispatchers.DEFAULT.plus(new CallbackErrorHandler(CoroutineExceptionHandler.LJZ, completionBlock, 0))), null, null, new ConversationInfoCoroutine(conversation, this, completionBlock, null), 3);
    }
}
