/*
 * Deferred commit step for a pending message delete. It reloads the message by UUID and removes it
 * for good only if the soft delete still stands and the stored delete time matches the time this
 * task captured. The stored local_delete_time and local_delete_is_local values tie the task to one
 * specific delete, so an undo, or an undo followed by a re-delete, makes the task skip. Once it
 * has removed the message, it clears both stored values and may notify the conversation. commit
 * always returns null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

public final class CommitDeleteTask implements ConversationTransferable {
    public final long $deleteTime;
    public final String $messageUuid;
    public final String $ticket;
    public final MessageDispatcher7 this$0;

    public CommitDeleteTask(MessageDispatcher7 messageDispatcher, String messageUuid, long deleteTime, String ticket) {
        this.this$0 = messageDispatcher;
        this.$messageUuid = messageUuid;
        this.$deleteTime = deleteTime;
        this.$ticket = ticket;
    }

    @Override
    public final Object commit() {
        // A null message leaves nothing to commit, and control falls through to the final return
        // null.
        ChatMessage4 message = this.this$0.imContext.getDatabase().getMessageByUuid(this.$messageUuid);
        if (message != null) {
            // deleted != 1 means the soft delete was undone after this task was created, so the
            // message row is left in place and only a log line is written.
            if (message.getDeleted() != 1) {
                ImLogger logger = this.this$0.context.getLogger();
                String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("commitDelete: undo happened, skipping ").append(this.$messageUuid));
                ImLogger.logWithDefaults(logger, "DeleteMsgHandler", log, 4);
            } else {
                String storedTime = this.this$0.imContext.getLocalStore().getLocalValue(this.$messageUuid, "local_delete_time");
                if (storedTime == null) {
                    ImLogger logger = this.this$0.context.getLogger();
                    String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("commitDelete: no stored delete time, skipping ")
                            .append(this.$messageUuid));
                    ImLogger.logWithDefaults(logger, "DeleteMsgHandler", log, 4);
                } else {
                    try {
                        // Compares the stored time with the time captured at delete. Example:
                        // delete at 1000, undo, then re-delete at 2000; the store now holds 2000,
                        // so this task, holding 1000, logs and skips.
                        if (CastLongProtector.parseLong(storedTime) != this.$deleteTime) {
                            ImLogger logger = this.this$0.context.getLogger();
                            String log = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                                    .append("commitDelete: delete time changed (undo+re-delete), skipping ").append(this.$messageUuid));
                            ImLogger.logWithDefaults(logger, "DeleteMsgHandler", log, 4);
                            return null;
                        }
                    } catch (NumberFormatException e) {
                        // An unparsable stored time ends the commit quietly and leaves the message
                        // row and both stored values untouched.
                        return null;
                    }
                    // The local flag is read here because the removals below delete it; only the
                    // exact string "1" counts as local.
                    boolean isLocal = "1".equals(this.this$0.imContext.getLocalStore().getLocalValue(this.$messageUuid, "local_delete_is_local"));
                    this.this$0.imContext.getDatabase().removeMessageByUuid(this.$messageUuid);
                    this.this$0.imContext.getLocalStore().removeLocalValue(this.$messageUuid, "local_delete_time");
                    this.this$0.imContext.getLocalStore().removeLocalValue(this.$messageUuid, "local_delete_is_local");
                    // Notification needs a positive msgId, a delete not flagged local, and a
                    // conversation found for the ticket. If any of these is missing, the delete
                    // stays silent.
                    if (message.getMsgId() > 0L && !isLocal) {
                        Conversation3 conversation = this.this$0.getConversation(this.$ticket);
                        if (conversation != null) {
                            this.this$0.notifyDeleted(conversation.getInboxType(), message.getConversationShortId(), message.getMsgId(), message.getConversationType(), this.$ticket);
                        }
                    }
                }
            }
        }
        return null;
    }
}
