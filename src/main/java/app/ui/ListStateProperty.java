/*
 * Property reference naming ListState8's listState. get casts the argument to ListState8, so any
 * other type throws ClassCastException.
 */
package app.ui;

public final class ListStateProperty extends PropertyReference {
    public static final ListStateProperty INSTANCE = new ListStateProperty();

    public ListStateProperty() {
        super(ListState8.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ListState8) obj).listState;
    }
}
