/*
 * Singleton accessor whose get casts its argument to HolderEventSource and returns
 * onHolderSelectedEvent, described by the getOnHolderSelectedEvent signature.
 */
package app.ui;

public final class HolderSelectedEventGetterD extends PropertyAccessor {
    public static final HolderSelectedEventGetterD INSTANCE = new HolderSelectedEventGetterD();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterD() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
