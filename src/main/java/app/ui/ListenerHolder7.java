package app.ui;

/** Singleton holder exposed as {@link ReplyListener#Companion}, with a no-op listener. */
public final class ListenerHolder7 {
    public static final ListenerHolder7 INSTANCE = new ListenerHolder7();
    /**
     * This listener holds no state, so every caller can share one instance.
     */
    public static final NoOpReplyListener noOp = new NoOpReplyListener();
}
