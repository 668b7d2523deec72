/*
 * Property reference that reads the listState field from a PackageListState receiver, with one
 * shared instance exposed as the static listState.
 */
package app.ui;

public final class AssemListStateProperty extends ReflectedPropertyReference {
    public static final AssemListStateProperty listState = new AssemListStateProperty();

    public AssemListStateProperty() {
        super(PackageListState.class, "listState", "getListState()Lcom/bytedance/ext_power_list/AssemListState;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The unchecked cast throws ClassCastException for a receiver of any other type.
        return ((PackageListState) receiver).listState;
    }
}
