/*
 * Stores and looks up a ChatSettingType per conversation id, and also tests messages.
 */
package app.ui;

public interface GroupSessionRegistry {
    void put(String conversationId, ChatSettingType pendingType);
    boolean contains(ChatMessage message);
    ChatSettingType get(String conversationId);
}
