/*
 * Answers a feature gate from a conversation and its retry queue. It finds the first message, in
 * list order, that is supported, sent successfully and sent by the current user. That message is
 * then checked against any pending request queued for the same conversation id.
 */
package app.ui;

import java.util.Iterator;

public final class ConversationReadChecker implements FeatureGate {
    public final MessageModel conversation;
    public final RetryQueue retryQueue;

    public ConversationReadChecker(MessageModel messageModel, RetryQueue retryQueue) {
        this.conversation = messageModel;
        this.retryQueue = retryQueue;
    }

    @Override
    public final boolean isEnabled() {
        Iterator<ChatMessage> iterator = this.conversation.getMessageList().iterator();
        ChatMessage m = null;
        // first supported message that was sent successfully by the current user
        while (iterator.hasNext()) {
            ChatMessage message = iterator.next();
            if (ReferenceUtils.isSupportedMessage(message) && message.isSuccessStatus() && MessageUtils.isSelfSent(message)) {
                m = message;
                break;
            }
        }
        if (m == null) {
            return false;
        }
        // With no pending request for the conversation, nothing holds the gate back.
        PendingRequest pendingRequest = this.retryQueue.getPendingRequest(this.conversation.getConversationId());
        if (pendingRequest == null) {
            return true;
        }
        // Both conditions must hold: the pending index must reach the message's index, and its ids
        // must contain the conversation's setting value. For a message at index 10, pending index
        // 12 gives true only if the id is present, while pending index 8 gives false.
        return pendingRequest.index >= m.getIndex() && pendingRequest.ids.contains(ConversationIdUtil.getSettingLong(this.conversation.getConversationId()));
    }
}
