/*
 * A property reference that reads filterOptions, a List, from an InboxFilterBarState. get casts
 * its receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class FilterOptionsProperty extends PropertyReference {
    public static final FilterOptionsProperty instance = new FilterOptionsProperty();

    public FilterOptionsProperty() {
        super(InboxFilterBarState.class, "filterOptions", "getFilterOptions()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((InboxFilterBarState) receiver).filterOptions;
    }
}
