/*
 * Property reference to ManageSeriesState's reorderErrorEvent AssemEvent. get casts its argument
 * to ManageSeriesState, so passing a SeriesDraftState or any other object throws
 * ClassCastException.
 */
package app.ui;

public final class ReorderErrorEventPropertyRef extends PropertyReference {
    public static final ReorderErrorEventPropertyRef INSTANCE = new ReorderErrorEventPropertyRef();

    public ReorderErrorEventPropertyRef() {
        super(ManageSeriesState.class, "reorderErrorEvent", "getReorderErrorEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ManageSeriesState) obj).reorderErrorEvent;
    }
}
