/*
 * Handles refresh commands for one stored message. process reads server_message_id from the body's
 * JSON content, and processStatus decodes it from a RefreshMessageEntity; both then call
 * refreshById. That method finds the message and its conversation, evicts the cached copy, signals
 * sync start and runs a RefreshMessageTask whose RefreshMessageCallback reports the result. It
 * returns Pending2 at once, or an error state when the message or conversation is missing.
 */
package app.ui;

import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.core.proto.status_message.RefreshMessageEntity;
import com.bytedance.im.core.proto.status_message.StatusMessage;

import java.util.Collections;

import org.json.JSONObject;

/**
 * 刷新消息
 */
public final class RefreshMessageUpdater implements MessageHandler7, CommandProcessor {
    public final DelegatingImContext client;
    public final int conversationType;
    public final String conversationId;
    public final int resultCode;
    public final int messageType;
    public final ChainScene statusType;
    /**
     * Used by RefreshMessageCallback as the third slot of MessageSendEvent; elapsed time there is
     * measured from the callback's own request time.
     */
    public final long startTime;

    public RefreshMessageUpdater(DelegatingImContext client, int conversationType, String conversationId,
                                 int resultCode, ChainScene statusType, int messageType, long startTime) {
        this.client = client;
        this.conversationType = conversationType;
        this.conversationId = conversationId;
        this.resultCode = resultCode;
        this.statusType = statusType;
        this.messageType = messageType;
        this.startTime = startTime;
    }

    @Override
    public final RefundErrorInfo process(MessageBody body) {
        ImLogger3.log(client.getLogger(), "RefreshMessageUpdater", "refresh message", 4);
        try {
            JSONObject data = new JSONObject(body.content);
            // optLong returns 0 when the key is absent, so a missing id becomes a lookup of 0
            // rather than an exception.
            long serverMsgId = data.optLong("server_message_id");

            return refreshById(serverMsgId, body);
        } catch (Exception e) {
            client.getLogger().error("RefreshMessageUpdaterhandleMsgRefresh", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage());
        }
    }

    @Override
    public final RefundErrorInfo processStatus(MessageBody body, StatusMessage message, int statusType) {
        ImLogger3.log(client.getLogger(), "RefreshMessageUpdater", "refresh message from StatusMessage", 4);
        try {
            RefreshMessageEntity entity = RefreshMessageEntity.ADAPTER.decode(message.entity);
            // An absent id in the entity maps to 0, the same as on the JSON path.
            long serverMsgId = entity.server_message_id != null ? entity.server_message_id : 0;

            return refreshById(serverMsgId, body);
        } catch (Exception e) {
            client.getLogger().errorWithTag("RefreshMessageUpdater", "decode refreshMessage StatusMessage", e);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, e.getMessage());
        }
    }

    public final RefundErrorInfo refreshById(long serverMsgId, MessageBody body) {
        long requestTime = System.currentTimeMillis();
        ImStoreProvider storage = client.getSyncState().getStoreBundle().getProvider();
        ChatMessage4 message = storage.getConversationStore().getMessageById(serverMsgId);
        // When no message is found, CLIENT_ERROR is returned before any eviction or sync notice.
        if (message == null) {
            ImLogger3.log(client.getLogger(), "RefreshMessageUpdaterhandleMsgRefresh", "Cannot refresh a message from a message that doesn't exist", 4);
            return new ErrorState20(ErrorCode20.CLIENT_ERROR, "Message not found");
        } else {
            String targetConversationId = message.getConversationId();
            // The in-memory cache is tried first and the DAO only on a miss, so a conversation
            // that is not yet cached can still be refreshed.
            Conversation3 conversation= client.getSyncState().getDatabase().conversationCache.get(targetConversationId);
            if(conversation== null){
                conversation = storage.getConversationDao().getConversation(targetConversationId, true);
            }
            if (conversation == null) {
                ImLogger3.log(this.client.getLogger(), "RefreshMessageUpdaterhandleMsgRefresh", "Cannot refresh a message from a conversation that doesn't exist", 4);
                return new ErrorState20(ErrorCode20.ENTITY_MISSING, "Conversation not found");
            } else {
                // Drops the cached copy by local message id before the refresh task runs.
                this.client.getSyncState().getMessage().getMessageCache().evict(message.getMsgId());
                String taskId = body.ext.get("a:media_task_id");
                // A missing media task id becomes an empty string, so the task never receives
                // null.
                if (taskId == null) {
                    taskId = "";
                }

                String finalTaskId = taskId;
                // This sync start is paired with notifySyncEnd in RefreshMessageCallback, on both
                // success and error.
                this.client.getSyncState().getDomain().listeners.notifySyncStart(body.message_type, "refresh_cmd", body.ext, serverMsgId);
                (new RefreshMessageTask(this.client, conversation, finalTaskId, this.conversationType, new RefreshMessageCallback(
                        this, body, targetConversationId, requestTime, message)))
                        .execute(Collections.singletonList(message));
                // The refresh is still running here; its final outcome reaches status reporting
                // through the callback, not through this return value.
                return new Pending2(null);
            }
        }
    }
}
