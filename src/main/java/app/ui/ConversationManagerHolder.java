/*
 * Static shortcut to the ChatSessionManager kept in its lazyLogger lazy value.
 */
package app.ui;

public final class ConversationManagerHolder {
    public static ChatSessionManager getInstance() {
        return ChatSessionManager.lazyLogger.getValue();
    }
}
