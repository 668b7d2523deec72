/*
 * Singleton accessor that returns a HolderEventSource's onHolderUnSelectedEvent field; its
 * constructor records the matching getOnHolderUnSelectedEvent signature.
 */
package app.ui;

public final class HolderUnSelectedEventGetterF extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterF INSTANCE = new HolderUnSelectedEventGetterF();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterF() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
