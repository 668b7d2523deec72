/*
 * Singleton accessor for the onHolderSelectedEvent field of a HolderEventSource, registered with
 * the name and signature of getOnHolderSelectedEvent.
 */
package app.ui;

public final class HolderSelectedEventGetterH extends PropertyAccessor {
    public static final HolderSelectedEventGetterH INSTANCE = new HolderSelectedEventGetterH();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterH() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
