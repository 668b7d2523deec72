/*
 * Handles the update-conversation-setting command, from a parsed command or a protobuf
 * StatusMessage, by comparing the incoming version with the stored ConversationSetting version in
 * the session store. Both paths end in updateConversation, which puts the original message on the
 * conversation cache's waiting list when the remote version is newer. Decode failures become
 * CLIENT_ERROR.
 */
package app.ui;

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.StatusMessage;
import com.bytedance.im.core.proto.status_message.UpdateConversationSettingEntity;

public final class ConvInfoUpdater
        implements MessageHandler7,
        CommandUpdater {

    public final DelegatingImContext context;

    public ConvInfoUpdater(DelegatingImContext DelegatingImContext) {
        this.context = DelegatingImContext;
    }

    @Override
    public RefundErrorInfo handleCommand(MessageBody originalMessage, CommandMessage commandMessage) {
        ImLogger3.log(context.getLogger(), "ConvInfoUpdater", "update conversation info", 4);

        // The command path reads conversationVersion for the comparison.
        return updateConversation(commandMessage.conversationId, commandMessage.conversationVersion, commandMessage.inboxType, originalMessage);
    }

    @Override
    public RefundErrorInfo handleStatusMessage(MessageBody originalMessage, StatusMessage statusMessage, int inboxType) {
        ImLogger3.log(context.getLogger(), "ConvInfoUpdater", "update conversation info from StatusMessage", 4);
        try {
            UpdateConversationSettingEntity entity = UpdateConversationSettingEntity.ADAPTER.decode(statusMessage.entity);
            String conversationId = entity.conversation_id;
            // A null id becomes the empty string, which updateConversation rejects with
            // INVALID_PARAMETER.
            if (conversationId == null) {
                conversationId = "";
            }
            return updateConversation(conversationId, statusMessage.version, inboxType, originalMessage);
        } catch (Exception e) {
            context.getLogger().error("ConvInfoUpdater", "decode updateConvSetting StatusMessage", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }

    public final RefundErrorInfo updateConversation(String conversationId, long conversationVersion, int inboxType, MessageBody originalMessage) {
        // This is logged before validation, so empty ids are logged too.
        ImLogger3.log(context.getLogger(), "ConvInfoUpdater", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateConvSetting ").append(conversationId).append(' ').append(conversationVersion)), 4);
        if (conversationId.length() == 0) {
            return new ErrorState20(ErrorCode20.INVALID_PARAMETER, "conversationId is empty", null, 12);
        }
        ConversationSetting localSetting = context.getSyncState().getStoreHolder().getStores().getSessionStore().getSettings(conversationId);
        // A remote version of 0 always skips. Otherwise a missing local setting counts as older
        // than any remote version, whereas ConvCoreInfoUpdater treats a missing record as version
        // 0. Example: remote 4 with no setting enqueues; remote 4 against local 4 skips; remote 5
        // against local 4 enqueues.
        if (conversationVersion != 0 &&
                (localSetting == null || conversationVersion > localSetting.getVersion())) {
            ImLogger3.log(context.getLogger(), "ConvInfoUpdater", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("addWaitConversation. local version: ").append(localSetting != null ? Long.valueOf(localSetting.getVersion()) : null).append(", remote version: ").append(conversationVersion)), 4);
            context.getSyncState().getDomain().conversationCache.enqueueWaiting(inboxType, originalMessage);
        } else {
            ImLogger3.log(context.getLogger(), "ConvInfoUpdater", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("local version is newer or version is 0, skip. local version: ").append(localSetting != null ? Long.valueOf(localSetting.getVersion()) : null).append(", remote version: ").append(conversationVersion)), 4);
        }
        // The queued and skipped paths both report Success12 with no payload.
        return new Success12(null);
    }
}
