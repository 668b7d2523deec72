/*
 * Contract for something dismissable that exposes its current SingleChatNoticeState.
 */
package app.ui;

public interface ChatStateListener {
    void onDismiss();

    SingleChatNoticeState getState();
}
