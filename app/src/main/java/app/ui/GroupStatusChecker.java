/*
 * Returns true only when the conversation is non-null, its status is -1000 and its short id passes
 * the non-zero check.
 */
package app.ui;

public final class GroupStatusChecker {
    public static final boolean isGroupDissolved(Conversation3 conversation) {
        if (conversation != null && conversation.getStatus() == -1000) {
            return LongValidator.isNonZero(conversation.getConversationShortId());
        }
        return false;
    }
}
