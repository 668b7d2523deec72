package app.ui;

/**
 * Wraps one Message2 for filtering; the reference never changes.
 */
public final class ChatItemWrapper {
    public final Message2 item;
    public ChatItemWrapper(Message2 item) {
        this.item = item;
    }
}
