/*
 * A sort rule that returns -1 for every conversation, shared through one static instance.
 */
package app.ui;

public final class NoOpTimestampProvider implements ConversationSortRule {
    public static final NoOpTimestampProvider instance = new NoOpTimestampProvider();

    public NoOpTimestampProvider() {
    }

    @Override
    public long getSortTime(Conversation3 conversation) {
        return -1L;
    }
}
