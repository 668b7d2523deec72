/*
 * Singleton accessor for a HolderEventSource's onHolderUnSelectedEvent field, registered with the
 * getOnHolderUnSelectedEvent getter name and its signature.
 */
package app.ui;

public final class HolderUnSelectedEventGetterH extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterH INSTANCE = new HolderUnSelectedEventGetterH();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterH() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
