package app.ui;

/**
 * Holds no state, so the single INSTANCE can be shared.
 */
public final class DefaultChatPolicy implements ChatPolicy {
   public static final DefaultChatPolicy INSTANCE = new DefaultChatPolicy();
}
