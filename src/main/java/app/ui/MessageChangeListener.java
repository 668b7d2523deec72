package app.ui;

/**
 * Per-message change callbacks. MessageModelRegistry.removeItem fires onMessageSent.
 */
public interface MessageChangeListener {
    void onMessageInserted(Message2 message2);

    void onMessageSent(Message2 message2);
}
