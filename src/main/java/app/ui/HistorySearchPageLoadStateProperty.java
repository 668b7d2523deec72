/*
 * Exposes the pageLoadState field of HistorySearchResultListState as one shared property
 * reference; get reads the field after a cast, so a non-state argument throws ClassCastException.
 */
package app.ui;

public final class HistorySearchPageLoadStateProperty extends PropertyRefBase {
    public static final HistorySearchPageLoadStateProperty INSTANCE = new HistorySearchPageLoadStateProperty();

    @Override
    public final Object get(Object o) {
        return ((HistorySearchResultListState) o).pageLoadState;
    }

    public HistorySearchPageLoadStateProperty() {
        super(HistorySearchResultListState.class, "pageLoadState",
                "getPageLoadState()Lcom/ss/android/ugc/aweme/im/viewmodel/HistorySearchPageLoadStatus;", 0);
    }
}
