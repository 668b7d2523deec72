/*
 * Singleton property reference for onHolderSelectedEvent on a HolderEventSource, described by the
 * getOnHolderSelectedEvent name and signature.
 */
package app.ui;

public final class HolderSelectedEventGetterK extends PropertyAccessor {
    public static final HolderSelectedEventGetterK INSTANCE = new HolderSelectedEventGetterK();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterK() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
