/*
 * Property reference to ManageSeriesState's reorderResponse Async value, held as one shared
 * INSTANCE. get casts the receiver to ManageSeriesState and returns the field.
 */
package app.ui;

public final class ReorderResponsePropertyRef extends PropertyReference {
    public static final ReorderResponsePropertyRef INSTANCE = new ReorderResponsePropertyRef();

    public ReorderResponsePropertyRef() {
        super(ManageSeriesState.class, "reorderResponse", "getReorderResponse()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).reorderResponse;
    }
}
