/*
 * Singleton property reference that reads the onHolderUnSelectedEvent field of a
 * HolderEventSource, registered with the name and signature of getOnHolderUnSelectedEvent.
 */
package app.ui;

public final class HolderUnSelectedEventGetter4 extends PropertyAccessor {
    public static final HolderUnSelectedEventGetter4 INSTANCE = new HolderUnSelectedEventGetter4();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventGetter4() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
