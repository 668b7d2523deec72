/*
 * Property-reference singleton reading MixCopier.listState; get casts its receiver, so a
 * non-MixCopier argument throws ClassCastException.
 */
package app.ui;

public final class ListStateAccessorA extends PropertyReference {
    public static final ListStateAccessorA INSTANCE = new ListStateAccessorA();

    public ListStateAccessorA() {
        super(MixCopier.class, "listState", "getListState()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((MixCopier) receiver).listState;
    }
}
