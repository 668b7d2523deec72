/*
 * Builds a conversation key from a single id, skipping the settings lookup that
 * ConversationKeyFactory performs.
 */
package app.ui;

/**
 * 使用明文conversationId，hashedId与plainId相同
 */
public final class PlainConversationKey extends ConversationKeyBase {
    public PlainConversationKey(String conversationId) {
        super(conversationId, conversationId);
    }
}
