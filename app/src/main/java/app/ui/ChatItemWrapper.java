package app.ui;

/**
 * Wraps one ChatMessage for filtering; the reference never changes.
 */
public final class ChatItemWrapper {
    public final ChatMessage item;
    public ChatItemWrapper(ChatMessage item) {
        this.item = item;
    }
}
