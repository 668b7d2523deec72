package app.ui;

/**
 * Declares a sink that receives one chat message at a time.
 */
public interface MessageConsumer {
    MessageConsumerHolder DEFAULT = MessageConsumerHolder.INSTANCE;

    void accept( ChatMessage4 fragment );
}
