/*
 * Property reference that reads currentVipList from a SubOnlyLiveVipListState, for use where a
 * property reference object is expected.
 */
package app.ui;

public final class CurrentVipListProperty extends PropertyReference3 {
    public static final CurrentVipListProperty INSTANCE = new CurrentVipListProperty();

    public CurrentVipListProperty() {
        super(SubOnlyLiveVipListState.class, "currentVipList", "getCurrentVipList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        return ((SubOnlyLiveVipListState) obj).currentVipList;
    }
}
