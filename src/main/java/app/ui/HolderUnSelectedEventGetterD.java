/*
 * Singleton accessor for the onHolderUnSelectedEvent field of a HolderEventSource; an argument of
 * any other type fails the cast with ClassCastException.
 */
package app.ui;

public final class HolderUnSelectedEventGetterD extends PropertyAccessor {
    public static final HolderUnSelectedEventGetterD INSTANCE = new HolderUnSelectedEventGetterD();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetterD() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
