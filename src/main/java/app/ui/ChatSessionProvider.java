/*
 * Single-method contract that supplies a ChatSessionFlow to its caller.
 */
package app.ui;

public interface ChatSessionProvider {
    ChatSessionFlow getChatSession();
}
