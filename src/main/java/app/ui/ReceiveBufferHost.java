/*
 * Interface through which receive-buffer code reaches its surroundings. It covers inbox lookup,
 * enqueueing, saving and removing messages, cursor and window updates, and pull-result reporting,
 * plus accessors for the scope, dispatcher, scheduler, stores, ack use case and chain checker.
 */
package app.ui;

import java.util.Set;

public interface ReceiveBufferHost {

    Conversation3 findInbox(String conversationId);

    ConversationCacheSource getPendingQueue();

    Conversation3 enqueueMessage(int kind, int timestamp, long sequenceId, ChatMessage4 envelope);

    void saveMessage(Conversation3 envelope, ChatMessage4 payload, long timestamp, int attempts, String reason, String source, boolean ackRequired, boolean isRealTime);

    void setIgnoredIds(Set<String> ids);

    void updateCursorRange(int startCursor, int endCursor);

    BatchAckUseCase getBatchAck();

    void updateWindow(int windowFrom, int windowUntil);

    void removeMessage(ChatMessage4 payload, int kind);

    void setSyncEnabled(boolean enabled);

    /**
     * Takes a whole PullResultState, so one call hands the host everything recorded for that pull
     * alongside the type, cursor and full-pull flag.
     */
    void reportPullResult(int pullType, int cursor, boolean isFullPull, PullResultState result);

    ConversationInboxManager getInboxManager();

    CoroutineContextHolder4 getScope();

    EventSchedulerHolder getEventScheduler();

    NewMessageHandler getRetryBuffer();

    MessageWindowBuffer getCursorStore();

    DispatcherHolder getDispatcher();

    ConversationCacheSource getConversationList();

    MessageDaoHolder getMessageStore();

    ConversationChainChecker getChainChecker();

    boolean isPendingRetry(int attemptCount);

    ChatMessage4 resolveBody(ChatMessage4 payload);
}
