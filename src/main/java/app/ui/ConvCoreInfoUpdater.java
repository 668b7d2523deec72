/*
 * Handles the update-conversation-core-info command, from either a parsed command or a protobuf
 * StatusMessage, by comparing the incoming version with the stored core-info version. Both entry
 * points lead to updateCoreInfo, which puts the original message on the conversation cache's
 * waiting list only when the remote version is newer. Decode failures return CLIENT_ERROR.
 */
package app.ui;

import com.bytedance.im.core.internal.link.handler.statusupdater.CommandMessage;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.StatusMessage;
import com.bytedance.im.core.proto.status_message.UpdateConversationCoreInfoEntity;

public final class ConvCoreInfoUpdater
        implements MessageHandler7,
        CommandUpdater {

    public final DelegatingImContext context;

    public ConvCoreInfoUpdater(DelegatingImContext DelegatingImContext) {
        this.context = DelegatingImContext;
    }

    @Override
    public RefundErrorInfo handleCommand(MessageBody originalMessage, CommandMessage commandMessage) {
        ImLogger3.log(context.getLogger(), "ConvCoreInfoUpdater", "update conversation core info", 4);

        // The command path uses groupVersion as the version to compare.
        return updateCoreInfo(commandMessage.conversationId, commandMessage.groupVersion, commandMessage.inboxType, originalMessage);
    }

    @Override
    public RefundErrorInfo handleStatusMessage(MessageBody originalMessage, StatusMessage statusMessage, int inboxType) {
        ImLogger3.log(context.getLogger(), "ConvCoreInfoUpdater", "update conversation core info from StatusMessage", 4);
        try {
            UpdateConversationCoreInfoEntity entity = UpdateConversationCoreInfoEntity.ADAPTER.decode(statusMessage.entity);
            String conversationId = entity.conversation_id;
            // A missing id becomes the empty string, so updateCoreInfo rejects it with
            // INVALID_PARAMETER instead of failing on null.
            if (conversationId == null) {
                conversationId = "";
            }
            return updateCoreInfo(conversationId, statusMessage.version, inboxType, originalMessage);
        } catch (Exception e) {
            context.getLogger().error("ConvCoreInfoUpdater", "decode updateConvCoreInfo StatusMessage", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage(), null, 12);
        }
    }

    public final RefundErrorInfo updateCoreInfo(String conversationId, long conversationVersion, int inboxType, MessageBody originalMessage) {
        if (conversationId.length() == 0) {
            ImLogger3.logWarn(context.getLogger(), "ConvCoreInfoUpdater", "updateConvCoreInfo with empty conversationId", 4);
            return new ErrorState20(ErrorCode20.INVALID_PARAMETER, "conversationId is empty", null, 12);
        }
        ConversationCoreInfo4 localCoreInfo = context.getSyncState().getStoreHolder().getStores().getMemberStore().getCoreInfo(conversationId);
        // A conversation with no stored core info counts as version 0. Example: remote 5 against
        // local 3 enqueues; remote 3 against local 3, or remote 0 with nothing stored, is skipped.
        long localVersion = localCoreInfo != null ? localCoreInfo.getVersion() : 0L;
        if (conversationVersion > localVersion) {
            ImLogger3.log(context.getLogger(), "ConvCoreInfoUpdater", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateConvCoreInfo, convId: ").append(conversationId).append(", new version: ").append(conversationVersion).append(", local version: ").append(localVersion)), 4);
            context.getSyncState().getDomain().conversationCache.enqueueWaiting(inboxType, originalMessage);
        } else {
            ImLogger3.log(context.getLogger(), "ConvCoreInfoUpdater", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateConvCoreInfo skipped, convId: ").append(conversationId).append(", new version: ").append(conversationVersion).append(", local version: ").append(localVersion)), 4);
        }
        // Success is returned whether the message was queued or skipped, so the caller cannot tell
        // the two apart from the result.
        return new Success12(null);
    }
}
