package app.ui;

/**
 * Single callback run when a conversation delete is confirmed.
 */
public interface DeleteConversationListener {
    void onConfirm();
}
