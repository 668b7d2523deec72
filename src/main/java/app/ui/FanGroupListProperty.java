/*
 * Shares a single property reference that reads fanGroupList from a FanGroupListState receiver.
 */
package app.ui;

public final class FanGroupListProperty extends PropertyReference {
    public static final FanGroupListProperty INSTANCE = new FanGroupListProperty();

    @Override
    public final Object get(Object receiver) {
        // The receiver must be a FanGroupListState; any other type fails the cast.
        return ((FanGroupListState) receiver).fanGroupList;
    }

    public FanGroupListProperty() {
        super(FanGroupListState.class, "fanGroupList", "getFanGroupList()Ljava/util/List;", 0);
    }
}
