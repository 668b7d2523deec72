/*
 * Completes a createGroupChat bridge call once the group creation request answers. On success with
 * a conversation, it fills the handler's shared result model, reports success to the caller, and
 * then passes chat entry parameters built from the caller's enterFrom and enterMethod to the IM
 * chat service. A null conversation and onFail both go through
 * CreateGroupChatHandler.reportFailure, so each path completes the block once.
 */
package app.ui;

import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

public final class CreateGroupChatCallback extends BaseApiCallback {
    public final CompletionBlock<CreateGroupChatResult> $block;
    public final Context $context;
    public final CreateGroupChatParams $params;
    public final CreateGroupChatHandler handler;

    public CreateGroupChatCallback(CreateGroupChatHandler createGroupChatHandler, CompletionBlock<CreateGroupChatResult> completionBlock, Context context, CreateGroupChatParams createGroupChatParams) {
        this.$block = completionBlock;
        this.$context = context;
        this.$params = createGroupChatParams;
        this.handler = createGroupChatHandler;
    }

    @Override
    public final void onFail(ApiError apiError) {
        super.onFail(apiError);
        CreateGroupChatHandler.reportFailure(this.$block, apiError);
    }

    @Override
    public final void onSuccess(Conversation conversation, ApiError apiError) {
        super.onSuccess(conversation, apiError);
        if (conversation != null) {
            CompletionBlock<CreateGroupChatResult> completionBlock = this.$block;
            Context context = this.$context;
            CreateGroupChatParams createGroupChatParams = this.$params;
            CreateGroupChatHandler createGroupChatHandler = this.handler;
            // The result model belongs to the handler and is reused across calls, so each success
            // overwrites both of its fields.
            CreateGroupChatResult createGroupChatResult = createGroupChatHandler.result;
            createGroupChatResult.setConversationId(conversation.getConversationId());
            createGroupChatResult.setConversationShortId(conversation.getConversationShortId());
            // The caller is answered before the chat service is involved, so what happens to the
            // chat entry does not change the bridge response.
            BridgeCallbacks.success(completionBlock, createGroupChatResult);
            IIMChatService imChatService = IMServiceProvider.getIMService(false).getImChatService();
            EnterChatParams params = new EnterChatParams(context, 3, conversation.getConversationId());
            // The chat is marked as newly created and carries the caller's entry fields from the
            // bridge params.
            params.setNewGroupChat(true);
            params.setEnterFromForMob(createGroupChatParams.getEnterFrom());
            params.setEnterMethodForMob(createGroupChatParams.getEnterMethod());
            // No callback is passed, so the outcome of the permission check never reaches the
            // bridge caller.
            imChatService.checkChatPermission(params, null);
            return;
        }
        CreateGroupChatHandler.reportFailure(this.$block, apiError);
    }
}
