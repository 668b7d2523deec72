/*
 * Decides whether a conversation counts as a group chat for the menu entries that call it.
 */
package app.ui;

public final class ConversationFilter3 {
    public static final int DEFAULT_FLAG = 0;

    public static boolean isGroupChat(Conversation conversation) {
        boolean z = true;
        if (conversation.getConversationType() != ChatTypeConstants.groupChatType) {
            z = false;
        }
        if (!z) {
            return false;
        }
        if (UsHoldoutAdaptationFlag.enabled) {
            return true;
        }
        // Any non-group type returns false first. With the holdout flag on, every group chat
        // qualifies; otherwise only one the registered service does not support qualifies.
        return true ^ ServiceRegistry5.getService().isSupported(conversation);
    }
}
