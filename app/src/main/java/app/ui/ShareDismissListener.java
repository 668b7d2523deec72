package app.ui;

/**
 * Callback notified when the share UI is dismissed.
 */
public interface ShareDismissListener {
    /**
     * Takes no arguments; ShareTouchDismissListener sends a cancel touch here.
     */
    void onDismiss();
}
