/*
 * Singleton property accessor that reads the onHolderSelectedEvent field of a HolderEventSource,
 * registered under that name and its getter signature.
 */
package app.ui;

public final class OnHolderSelectedEventProperty4 extends PropertyAccessor {
    public static final OnHolderSelectedEventProperty4 INSTANCE = new OnHolderSelectedEventProperty4();

    public OnHolderSelectedEventProperty4() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
