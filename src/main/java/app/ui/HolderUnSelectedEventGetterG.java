/*
 * Singleton property reference whose get returns onHolderUnSelectedEvent from a HolderEventSource,
 * described by the name and signature of getOnHolderUnSelectedEvent.
 */
package app.ui;

public final class HolderUnSelectedEventGetterG extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterG INSTANCE = new HolderUnSelectedEventGetterG();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterG() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
