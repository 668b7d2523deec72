package app.ui;

/**
 * Accepts each message and drops it.
 */
public final class NoOpMessageConsumer implements MessageConsumer {
    @Override
    public void accept(ChatMessage4 message) {
    }
    
}
