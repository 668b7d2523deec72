/*
 * Declares the conversation operations an implementation must supply. These are adding and
 * removing per-line members and listeners, sending read and typing signals, clearing a cache,
 * registering sync, message, error, state and reconnect handlers, and issuing an action request
 * that takes params and a callback.
 */
package app.ui;

public interface ConversationBridge {
    void addMember(String lineCode, PriorityMessageListener handler);
    void removeListener(GlobalDbMemberObserver listener);
    void removeMember(String lineCode, PriorityMessageListener handler);
    void removeMessageListener(InboxMessageListener listener);
    void queryMembers(GlobalDbMemberObserver listener);
    void sendRead(String lineCode, InboxMessageListener handler);
    void sendTyping(String lineCode, InboxMessageListener handler);
    void clearCache();
    void onSync(MediaPreloadManager module);
    void onMessage(CsListener handler);
    void onError(ConvMsgObserver handler);
    void onStateChange(ConversationRefreshListener handler);
    void sendRequest(int action, BulletinMetaInfo params, ChatMessage4 callback);
    void onReconnect(ConversationRefreshListener handler);
}
