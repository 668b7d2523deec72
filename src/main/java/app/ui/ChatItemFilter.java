/*
 * Predicate singleton that accepts only conversation update, create or sync events and rejects any
 * other object, including null.
 */
package app.ui;

public final class ChatItemFilter<T> implements Predicate {
    public static final ChatItemFilter INSTANCE = new ChatItemFilter<>();

    @Override
    public final boolean test(Object event) {
        return (event instanceof OnUpdateConversationEvent) || (event instanceof OnCreateConversationEvent) || (event instanceof OnSyncConversationEvent);
    }
}
