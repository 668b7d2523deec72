/*
 * Singleton property reference to MixCopier.listState; get casts the receiver, so any other type
 * throws ClassCastException.
 */
package app.ui;

public final class ListStateAccessorB extends PropertyReference {
    public static final ListStateAccessorB INSTANCE = new ListStateAccessorB();

    public ListStateAccessorB() {
        super(MixCopier.class, "listState", "getListState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixCopier) receiver).listState;
    }
}
