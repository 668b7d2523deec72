/*
 * Singleton property reference whose get casts to HolderEventSource and returns its
 * onHolderSelectedEvent, described by the matching getter signature.
 */
package app.ui;

public final class HolderSelectedEventGetterG extends PropertyAccessor {
    public static final HolderSelectedEventGetterG INSTANCE = new HolderSelectedEventGetterG();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterG() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
