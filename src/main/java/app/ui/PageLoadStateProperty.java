/*
 * Singleton property reference that reads pageLoadState from a HistorySearchResultListState,
 * passing the field name and getter signature to StatePropertyReference.
 */
package app.ui;

public final class PageLoadStateProperty extends StatePropertyReference {
    public static final PageLoadStateProperty INSTANCE = new PageLoadStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((HistorySearchResultListState) obj).pageLoadState;
    }

    public PageLoadStateProperty() {
        super(HistorySearchResultListState.class, "pageLoadState", "getPageLoadState()Lcom/ss/android/ugc/aweme/im/viewmodel/HistorySearchPageLoadStatus;", 0);
    }
}
