/*
 * Property reference singleton for MixCopier's listState; passing a non-MixCopier receiver to get
 * throws ClassCastException.
 */
package app.ui;

public final class ListStateAccessorC extends PropertyReference {
    public static final ListStateAccessorC INSTANCE = new ListStateAccessorC();

    public ListStateAccessorC() {
        super(MixCopier.class, "listState", "getListState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixCopier) receiver).listState;
    }
}
