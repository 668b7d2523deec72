/*
 * Singleton property reference returning a HolderEventSource's onHolderUnSelectedEvent; the
 * constructor records the getOnHolderUnSelectedEvent name and signature for it.
 */
package app.ui;

public final class HolderUnSelectedEventGetterC extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterC INSTANCE = new HolderUnSelectedEventGetterC();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterC() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
