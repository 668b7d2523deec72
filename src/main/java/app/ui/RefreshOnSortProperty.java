/*
 * Property reference that reads the refreshOnSort field of a BottomBarStates object through its
 * shared INSTANCE.
 */
package app.ui;

public final class RefreshOnSortProperty extends StatePropertyReference {
    public static final RefreshOnSortProperty INSTANCE = new RefreshOnSortProperty();

    public RefreshOnSortProperty() {
        super(BottomBarStates.class, "refreshOnSort",
                "getRefreshOnSort()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // Throws ClassCastException when state is not a BottomBarStates.
        return ((BottomBarStates) state).refreshOnSort;
    }
}
