/*
 * Reads filterUIData from an InboxSearchResultListState as a property reference; get casts its
 * argument, so any other type throws ClassCastException.
 */
package app.ui;

public final class FilterUIDataProperty extends PropertyReference {
    public static final FilterUIDataProperty INSTANCE = new FilterUIDataProperty();

    @Override
    public final Object get(Object obj) {
        return ((InboxSearchResultListState) obj).filterUIData;
    }

    public FilterUIDataProperty() {
        super(InboxSearchResultListState.class, "filterUIData", "getFilterUIData()Lcom/ss/android/ugc/aweme/inbox/search/data/InboxSearchUserFilterUIData;", 0);
    }
}
