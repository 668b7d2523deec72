/*
 * Singleton accessor that returns a HolderEventSource's onHolderSelectedEvent field; the
 * constructor records the getOnHolderSelectedEvent getter signature.
 */
package app.ui;

public final class HolderSelectedEventGetterF extends PropertyAccessor {
    public static final HolderSelectedEventGetterF INSTANCE = new HolderSelectedEventGetterF();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterF() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
