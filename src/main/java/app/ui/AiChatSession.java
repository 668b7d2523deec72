/*
 * Contract for one chat conversation. It covers queries over its messages, loading, paging and
 * pause state, observable flows for messages, state, pending items and updates, and operations to
 * send, delete, mark read and check recall for a message.
 */
package app.ui;

public interface AiChatSession {
    int getMessageCount();

    boolean containsMessage(ChatMessage4 message);

    boolean isActive();

    Boolean getHasMore();

    StateFlow2 getMessagesFlow();

    boolean isLoading();

    StateFlow2 getStateFlow();

    ConversationData deleteMessage(ChatMessage4 message);

    /**
     * Suspending call whose String title is delivered through the continuation.
     */
    Object fetchTitle(CoroutineContinuation<? super String> continuation);

    ConversationData sendMessage(ChatMessageRequest request, ChatMessage4 message);

    StateFlow2 getPendingFlow();

    boolean isPaused();

    void setDraft(String draft);

    ConversationData markAsRead(ChatMessage4 message);

    void setPreviewText(String preview);

    ChatMessage4 getLastMessage();

    boolean canRecall(ChatMessage4 message);

    StateFlow2 observeUpdates();

    String getConversationId();

    String getUuid();

}
