/*
 * Singleton accessor whose get casts its argument to HolderEventSource and returns the
 * onHolderUnSelectedEvent field, described by the matching getter signature.
 */
package app.ui;

public final class HolderUnSelectedEventGetterB extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterB INSTANCE = new HolderUnSelectedEventGetterB();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterB() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
