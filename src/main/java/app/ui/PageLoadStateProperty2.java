/*
 * Reads pageLoadState from an InboxSearchResultListState as a property reference; get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class PageLoadStateProperty2 extends PropertyReference {
    public static final PageLoadStateProperty2 INSTANCE = new PageLoadStateProperty2();

    @Override
    public final Object get(Object obj) {
        return ((InboxSearchResultListState) obj).pageLoadState;
    }

    public PageLoadStateProperty2() {
        super(InboxSearchResultListState.class, "pageLoadState", "getPageLoadState()Lcom/ss/android/ugc/aweme/inbox/search/data/enums/InboxSearchPageLoadStatus;", 0);
    }
}
