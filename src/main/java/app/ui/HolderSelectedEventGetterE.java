/*
 * Singleton property reference reading onHolderSelectedEvent from a HolderEventSource, registered
 * with the name and signature of getOnHolderSelectedEvent.
 */
package app.ui;

public final class HolderSelectedEventGetterE extends PropertyAccessor {
    public static final HolderSelectedEventGetterE INSTANCE = new HolderSelectedEventGetterE();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterE() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
