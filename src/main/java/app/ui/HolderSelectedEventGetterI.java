/*
 * Singleton property reference that reads onHolderSelectedEvent straight from a HolderEventSource;
 * the constructor records the getOnHolderSelectedEvent signature.
 */
package app.ui;

public final class HolderSelectedEventGetterI extends PropertyAccessor {
    public static final HolderSelectedEventGetterI INSTANCE = new HolderSelectedEventGetterI();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterI() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
