/*
 * Predicate singleton that rejects only conversation update events with update type 10 and accepts
 * every other event.
 */
package app.ui;

public final class NonRecalledMessageFilter<T> implements Predicate {
    public static final NonRecalledMessageFilter INSTANCE = new NonRecalledMessageFilter<>();

    @Override
    public final boolean test(Object obj) {
        // The cast throws ClassCastException for unrelated objects, while null passes the cast and
        // is accepted.
        AbstractEmptyBase abstractEmptyBase = (AbstractEmptyBase) obj;
        return !((abstractEmptyBase instanceof OnUpdateConversationEvent) && ((OnUpdateConversationEvent) abstractEmptyBase).updateType == 10);
    }
}
