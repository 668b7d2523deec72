/*
 * Applies a group-member removal, arriving as a parsed command or a protobuf StatusMessage, to
 * local storage. Both entry points reach updateParticipants, which removes the members in the ack
 * store and lowers the stored member count. It then branches on whether the current user was
 * removed: if so, the conversation is notified, may be deleted, and a follow-up task is posted; if
 * not, updates are queued. An empty id or an unknown conversation returns ENTITY_MISSING.
 */
package app.ui;

import Y.ARunnableS94S0200000_28;

import android.text.TextUtils;

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.StatusMessage;
import com.bytedance.im.core.proto.status_message.UpdateConversationParticipantEntity;
import com.bytedance.im.core.proto.status_message.UpdateConversationParticipantValue;

import java.util.List;

public final class GroupMemberUpdater
        implements MessageHandler7,
        CommandUpdater {

    public final DelegatingImContext context;

    public GroupMemberUpdater(DelegatingImContext DelegatingImContext) {
        this.context = DelegatingImContext;
    }

    @Override
    public RefundErrorInfo handleCommand(MessageBody originalMessage, CommandMessage commandMessage) {
        ImLogger3.log(context.getLogger(), "GroupMemberUpdater", "update group member", 4);

        return updateParticipants(commandMessage.conversationId, commandMessage.removedMembers, commandMessage.inboxType, originalMessage);
    }

    @Override
    public RefundErrorInfo handleStatusMessage(MessageBody originalMessage, StatusMessage statusMessage, int inboxType) {
        ImLogger3.log(context.getLogger(), "GroupMemberUpdater", "update group member from StatusMessage", 4);
        try {
            UpdateConversationParticipantEntity entity = UpdateConversationParticipantEntity.ADAPTER.decode(statusMessage.entity);
            String conversationId = entity.conversation_id;
            if (conversationId == null) {
                conversationId = "";
            }
            // The removed ids come from a separately decoded value payload; a failure decoding
            // either payload returns CLIENT_ERROR.
            UpdateConversationParticipantValue value = UpdateConversationParticipantValue.ADAPTER.decode(statusMessage.value);
            List<Long> removedParticipants = value.removed_participant;
            return updateParticipants(conversationId, removedParticipants, inboxType, originalMessage);
        } catch (Exception e) {
            context.getLogger().error("GroupMemberUpdater", "decode updateConvParticipant StatusMessage", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }

    public final RefundErrorInfo updateParticipants(String conversationId, List removedParticipants, int inboxType, MessageBody originalMessage) {
        boolean isRemoved = false;
        // The current user counts as removed only if its uid appears in the list; a null or empty
        // list never marks it.
        if (removedParticipants != null && removedParticipants.contains(context.getUid())) {
            isRemoved = true;
        }
        if (!TextUtils.isEmpty(conversationId)) {
            ImStoreProvider stores = context.getSyncState().getStoreHolder().getStores();
            Conversation3 conversation = stores.getConversationStore().getConversation(conversationId, true);
            if (removedParticipants != null && !removedParticipants.isEmpty()) {
                // removeMembers reports how many members it removed, and the stored count is
                // changed only when that number is positive and the conversation was loaded.
                int removedCount = stores.getAckStore().removeMembers(conversationId, removedParticipants);
                if (conversation != null && removedCount > 0) {
                    int currentCount = conversation.getMemberCount();
                    // The count is clamped at zero: a stored count of 2 with 5 removed becomes 0,
                    // not -3.
                    int newCount = Math.max(0, currentCount - removedCount);
                    conversation.setMemberCount(newCount);
                    if (isRemoved) {
                        conversation.setIsMember(false);
                    }
                    stores.getConversationStore().updateConversation(conversation);
                }
            }
            // If the conversation was not found, the ack-store removals above have already
            // happened, but the method still returns ENTITY_MISSING.
            if (conversation != null) {
                if (isRemoved) {
                    context.getSyncState().getInbox().inboxManager.notifyConversationChanged(4, conversation);
                    ImStoreProvider stores2 = context.getSyncState().getStoreHolder().getStores();
                    // Deletion runs only when the animateAiButtonHighlight setting is on;
                    // isConversationMarkDelete then chooses between a hard delete plus
                    // updateLastMessageIndex with 0 and a soft delete.
                    if (context.getSettings().animateAiButtonHighlight) {
                        if (context.getSettings().applyCoverBackground.isConversationMarkDelete()) {
                            stores2.getConversationStore().deleteConversation(conversation.getConversationId());
                            stores2.getConversationStore().updateLastMessageIndex(conversation.getLastMessageIndex(), 0L, conversation.getConversationId());
                        } else {
                            stores2.getConversationStore().softDelete(conversation.getConversationId());
                        }
                    }
                    // The task is built from the conversation, this updater and the value 22, and
                    // it is posted to the domain executor after the store changes above.
                    context.getSyncState().getDomain().getExecutor().post(
                        new ARunnableS94S0200000_28(conversation, this, 22)
                    );
                } else {
                    ImStoreProvider stores3 = context.getSyncState().getStoreHolder().getStores();
                    ConversationSetting setting = stores3.getSessionStore().getSettings(conversationId);
                    // If a local setting exists, the id is added to pendingConversationUpdates; if
                    // not, the original message is queued on the conversation cache's waiting list
                    // for this inbox.
                    if (setting != null) {
                        ConversationCache2 conversationCache2 = context.getSyncState().getDomain().conversationCache;
                        if (!TextUtils.isEmpty(conversationId)) {
                            conversationCache2.pendingConversationUpdates.add(conversationId);
                        }
                    } else {
                        context.getSyncState().getDomain().conversationCache.enqueueWaiting(inboxType, originalMessage);
                    }
                }
                return new Success12(null);
            }
        }
        return new ErrorState20(ErrorCode20.ENTITY_MISSING, "conversation not found", null, 12);
    }
}
