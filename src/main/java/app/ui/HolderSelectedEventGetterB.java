/*
 * Singleton accessor returning a HolderEventSource's onHolderSelectedEvent field, declared with
 * getOnHolderSelectedEvent's name and signature; a non-HolderEventSource argument fails the cast.
 */
package app.ui;

public final class HolderSelectedEventGetterB extends PropertyAccessor {
    public static final HolderSelectedEventGetterB INSTANCE = new HolderSelectedEventGetterB();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterB() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
