/*
 * Singleton accessor returning a HolderEventSource's onHolderSelectedEvent; any other argument
 * type fails the cast with ClassCastException.
 */
package app.ui;

public final class HolderSelectedEventGetterJ extends PropertyAccessor {
    public static final HolderSelectedEventGetterJ INSTANCE = new HolderSelectedEventGetterJ();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterJ() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
