package app.ui;

/**
 * InviteActionListener reports a cancel as failure code 1.
 */
public interface InviteActionCallback {
    /**
     * Called when the invite is cancelled
     */
    void onCancel();

    /**
     * Called when the invite is confirmed
     */
    void onConfirm();
}
