/*
 * Completion callback for the refresh started by RefreshMessageUpdater.refreshById. On either
 * outcome it ends the sync notice begun there under the refresh_cmd tag. When the statusReport
 * flag is on, it also saves a status record with elapsed time measured from the request time. On
 * success it also swaps the refreshed message into the cached conversation when that message is
 * the one shown last.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;

import java.util.List;

public final class RefreshMessageCallback implements ContentUpdateCallback{

    public final RefreshMessageUpdater updater;
    public final MessageBody body;
    public final String conversationId;
    /**
     * The request time taken in refreshById, used for the elapsed time reported below.
     */
    public final long startTime;
    public final ChatMessage4 message;

    public RefreshMessageCallback(RefreshMessageUpdater refreshMessageUpdater, MessageBody messageBody, String str, long j, ChatMessage4 chatMessage) {
        this.updater = refreshMessageUpdater;
        this.body = messageBody;
        this.conversationId = str;
        this.startTime = j;
        this.message = chatMessage;
    }

    @Override
    public final void onError(ApiError2 error) {
        this.updater.client.getLogger().error("RefreshMessageUpdaterhandleMsgRefresh", error != null ? error.getThrowable() : null);
        // Sync end is reported for the original message, with success false.
        this.updater.client.getSyncState().getDomain().listeners.notifySyncEnd(message.getMsgId(), "refresh_cmd", message.getMsgType(), false, true, body.ext);
        if (this.updater.client.getFeatureFlags().abrReady.statusReport.isEnabled()) {
            // The error text comes from the throwable only when both the error and its throwable
            // exist; otherwise it is null.
            new StatusMessageSaver(this.updater.client).saveStatusMessage(new ErrorState20(ErrorCode20.UNDEFINED,error != null && error.getThrowable()!= null ? error.getThrowable().getMessage():null,error != null ? error.getCode() : null), new MessageSendEvent(this.updater.conversationId, System.currentTimeMillis() - this.startTime, this.updater.startTime, this.updater.conversationType, this.updater.messageType, this.updater.resultCode, this.updater.statusType.getValue())
                    , this.body);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        List data = (List) result;
        ImLogger3.log(this.updater.client.getLogger(), "RefreshMessageUpdaterhandleMsgRefresh", "Msg successfully refreshed", 4);
        // Only the first list element is used; a null list leaves newMessage null, and sync end is
        // then reported with id 0 and type 0.
        ChatMessage4 newMessage = data != null ? (ChatMessage4)ListUtils17.first(data) : null;
        this.updater.client.getSyncState().getDomain().listeners.notifySyncEnd(newMessage != null ? newMessage.getMsgId() : 0L, "refresh_cmd", newMessage != null ? newMessage.getMsgType() : 0, true, (newMessage != null && AttachmentUtils.hasAttachment(newMessage)), body.ext);
        if (newMessage != null) {
            Conversation3 conversation = this.updater.client.getSyncState().getDatabase().conversationCache.get(conversationId);
            if (conversation != null) {
                ChatMessage4 lastShowMessage = conversation.getLastShowMessage();
                // Ids are compared, so the cached conversation changes only when its last shown
                // message is this same message; other previews stay as they are.
                if (lastShowMessage != null && lastShowMessage.getMsgId() == newMessage.getMsgId()) {
                    conversation.setLastShowMessage(newMessage);
                }
            }
        }
        if (this.updater.client.getFeatureFlags().abrReady.statusReport.isEnabled()) {
            new StatusMessageSaver(this.updater.client).saveStatusMessage(new Success12(null), new MessageSendEvent(this.updater.conversationId, System.currentTimeMillis() - this.startTime, this.updater.startTime, this.updater.conversationType, this.updater.messageType, this.updater.resultCode, this.updater.statusType.getValue())
                    , this.body);
        }
    }
}
