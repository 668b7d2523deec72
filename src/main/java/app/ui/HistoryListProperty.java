/*
 * Property reference whose get casts its argument to VisualSearchHistoryState and returns that
 * state's historyList field; INSTANCE is the shared copy.
 */
package app.ui;

public final class HistoryListProperty extends PropertyReference {
    public static final HistoryListProperty INSTANCE = new HistoryListProperty();

    @Override
    public final Object get(Object obj) {
        return ((VisualSearchHistoryState) obj).historyList;
    }

    public HistoryListProperty() {
        super(VisualSearchHistoryState.class, "historyList", "getHistoryList()Ljava/util/List;", 0);
    }
}
