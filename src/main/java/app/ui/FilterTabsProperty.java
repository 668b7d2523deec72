/*
 * A property reference that reads the filterTabs list from an InboxFilterBarState through one
 * shared instance.
 */
package app.ui;

public final class FilterTabsProperty extends PropertyReference {
    public static final FilterTabsProperty instance = new FilterTabsProperty();

    public FilterTabsProperty() {
        super(InboxFilterBarState.class, "filterTabs", "getFilterTabs()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not an InboxFilterBarState fails this cast.
        return ((InboxFilterBarState) receiver).filterTabs;
    }
}
