/*
 * Singleton property reference that reads the onHolderSelectedEvent field of a HolderEventSource.
 * It is registered under the getter name and signature of getOnHolderSelectedEvent.
 */
package app.ui;

public final class HolderSelectedEventGetter5 extends PropertyAccessor {
    public static final HolderSelectedEventGetter5 INSTANCE = new HolderSelectedEventGetter5();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetter5() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
