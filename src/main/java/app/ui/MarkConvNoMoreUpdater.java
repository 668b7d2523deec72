/*
 * Both entry points load a conversation and pass it to markNoMore, and return ENTITY_MISSING when
 * the lookup finds nothing. The command path evicts the store's entry and then looks up by full
 * conversation id. The status-message path decodes a FirstMessageEntity and looks up by its short
 * id without evicting.
 */
package app.ui;

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.FirstMessageEntity;
import com.bytedance.im.core.proto.status_message.StatusMessage;

/**
 * 命令处理：标记会话 has_more=0。
 * 兼容命令链路（handleCommand）和状态消息链路（handleStatusMessage）两种入口。
 */
public final class MarkConvNoMoreUpdater
        implements CommandUpdater, MessageHandler7 {

    public final DelegatingImContext context;

    public MarkConvNoMoreUpdater(DelegatingImContext context) {
        this.context = context;
    }

    @Override
    public RefundErrorInfo handleCommand(MessageBody originalMessage, CommandMessage commandMessage) {
        ImLogger3.log(context.getLogger(), "MarkConvNoMoreUpdater", 
            "mark conversation no more", 4);

        String conversationId = commandMessage.conversationId;
        ImStoreProvider stores = context.getSyncState().getStoreHolder().getStores();
        // Because of the eviction, the lookup below runs after the store drops its entry for this
        // id.
        stores.getConversationStore().evict(conversationId);

        Conversation3 conversation = stores.getConversationStore().getConversation(conversationId, true);
        if (conversation == null) {
            return new ErrorState20(
                ErrorCode20.ENTITY_MISSING,
                "Conversation not found",
                null,
                12
            );
        }

        markNoMore(conversation);
        // Success is returned even when markNoMore changes nothing.
        return new Success12(null);
    }

    @Override
    public RefundErrorInfo handleStatusMessage(MessageBody originalMessage, StatusMessage statusMessage, int inboxType) {
        ImLogger3.log(context.getLogger(), "MarkConvNoMoreUpdater", 
            "mark conversation no more from StatusMessage", 4);

        FirstMessageEntity entity;
        try {
            entity = FirstMessageEntity.ADAPTER.decode(statusMessage.entity);
        } catch (Exception e) {
            context.getLogger().error("MarkConvNoMoreUpdater", "decode markConvRead StatusMessage", e);
            return new ErrorState20(
                ErrorCode20.PARSE_FAILURE,
                e.getMessage(),
                null,
                12
            );
        }

        Long shortId = entity.conversation_short_id;
        ImStoreProvider stores = context.getSyncState().getStoreHolder().getStores();
        Conversation3 conversation = stores.getConversationStore().getConversationByShortId(shortId, true);
        if (conversation == null) {
            return new ErrorState20(
                ErrorCode20.ENTITY_MISSING,
                "Conversation not found",
                null,
                12
            );
        }

        markNoMore(conversation);
        return new Success12(null);
    }

    public final void markNoMore(Conversation3 conversation) {
        // Because of this guard, a conversation that already has no more history is neither
        // changed nor notified again, so listeners get code 17 only when hasMore actually changes
        // from true to false.
        if (conversation.hasMore()) {
            conversation.setHasMore(false);
            context.getSyncState().getInbox().inboxManager.notifyConversationChanged(17, conversation);
        }
    }
}
