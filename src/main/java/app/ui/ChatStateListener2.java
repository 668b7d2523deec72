/*
 * Callback that is given a new chat state along with a flag.
 */
package app.ui;

public interface ChatStateListener2 {
    void onChatStateChanged(ChatState state, boolean flag);
}
