/*
 * Commits a message delete. It removes the row by UUID and marks the in-memory message deleted; if
 * a row was removed, it also sets DELETED status, saves the message through the domain client and
 * may notify the conversation. It then checks whether the database still has the conversation: if
 * not, the conversation is deleted and its last shown message cleared, otherwise the conversation
 * is fetched or created for this message. The result is a Pair of the removal flag and that
 * conversation.
 */
package app.ui;

import android.util.Pair;

public final class DeleteMsgTask implements ConversationTransferable {
    public final ChatMessage4 $message;
    public final boolean $skipNotify;
    public final String $ticket;
    public final String $uuid;
    public final MessageDispatcher7 this$0;

    public DeleteMsgTask(MessageDispatcher7 messageDispatcher, String uuid, ChatMessage4 message, String ticket, boolean skipNotify) {
        this.this$0 = messageDispatcher;
        this.$uuid = uuid;
        this.$message = message;
        this.$ticket = ticket;
        this.$skipNotify = skipNotify;
    }

    @Override
    public final Object commit() {
        boolean removeMessageByUuid = this.this$0.imContext.getDatabase().removeMessageByUuid(this.$uuid);
        // The message is flagged deleted even when no row was removed, so the in-memory object
        // reads as deleted either way.
        this.$message.setDeleted(1);
        if (removeMessageByUuid) {
            this.this$0.setMessageStatus(this.$message, MessageStatus.DELETED);
            this.this$0.context.getSyncState().getDomain().client.saveMessage(this.$message);
            String ticket = this.$ticket;
            Conversation3 c = this.this$0.getConversation(ticket);
            // Notification needs a known conversation, a positive msgId and skipNotify false. For
            // example, msgId 0 or skipNotify true suppresses it.
            if (!(c == null || this.$message.getMsgId() <= 0 || this.$skipNotify)) {
                this.this$0.notifyDeleted(c.getInboxType(), this.$message.getConversationShortId(), this.$message.getMsgId(), this.$message.getConversationType(), this.$ticket);
            }
        }
        // Looked up before deleteConversation below, so the object can still be cleared and
        // returned in the Pair. It may be null.
        Conversation3 conversation = this.this$0.getConversation(this.$ticket);
        DatabaseDelegate4 database = this.this$0.imContext.getDatabase();
        String str = this.$ticket;
        // A missing database conversation sends the code down the delete-conversation path, and
        // the Pair then holds the earlier lookup, possibly null.
        if (database.getConversation(str) == null) {
            this.this$0.context.getLogger().logInfo("DeleteMsgHandler, stranger conversation message is empty, delete conversation");
            this.this$0.imContext.getConversationRepo().deleteConversation(this.$ticket);
            if (conversation != null) {
                conversation.clearLastShowMessage();
            }
            return new Pair<>(Boolean.valueOf(removeMessageByUuid), conversation);
        }
        MessageDispatcher7 messageDispatcher = this.this$0;
        String str2 = this.$ticket;
        return new Pair<>(Boolean.valueOf(removeMessageByUuid), messageDispatcher.getOrCreateConversation(this.$message, str2, this.$uuid));
    }
}
