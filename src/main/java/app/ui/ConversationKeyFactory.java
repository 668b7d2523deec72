/*
 * Builds keys whose hashedId is the decimal string of a long setting read under the conversation
 * id, while plainId keeps the id itself.
 */
package app.ui;

/**
 * @see HashedConversationKey
 * @see PlainConversationKey
 */
public final class ConversationKeyFactory {
    public static HashedConversationKey fromConversationId(String conversationId) {
        String hashedConversationId = String.valueOf(ImSettingsHelper.getSettingLong(conversationId));
        return new HashedConversationKey(hashedConversationId, conversationId);
    }
}
