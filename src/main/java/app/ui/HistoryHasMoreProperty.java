/*
 * Singleton property reference that reads the historyHasMore boolean from a MessageRepoState and
 * boxes it as a Boolean.
 */
package app.ui;

public final class HistoryHasMoreProperty extends PropertyReference {
    public static final HistoryHasMoreProperty INSTANCE = new HistoryHasMoreProperty();

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((MessageRepoState) obj).historyHasMore);
    }

    public HistoryHasMoreProperty() {
        super(MessageRepoState.class, "historyHasMore", "getHistoryHasMore()Z", 0);
    }
}
