/*
 * Singleton property accessor that reads the onHolderUnSelectedEvent field of a HolderEventSource,
 * registered under that name and its getter signature.
 */
package app.ui;

public final class OnHolderUnSelectedEventProperty2 extends PropertyAccessor {
    public static final OnHolderUnSelectedEventProperty2 INSTANCE = new OnHolderUnSelectedEventProperty2();

    public OnHolderUnSelectedEventProperty2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
