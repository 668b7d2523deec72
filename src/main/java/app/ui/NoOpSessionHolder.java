/*
 * Listener whose reset does nothing and which supplies no sort rule, returning null.
 */
package app.ui;

public final class NoOpSessionHolder implements ConversationStateListener {

    @Override
    public void reset() {

    }

    @Override
    public ConversationSortRule getSortRule() {
        return null;
    }
}
