/*
 * Singleton property reference for a HolderEventSource's onHolderSelectedEvent field. get reads
 * the field directly, and the constructor records the matching getter signature.
 */
package app.ui;

public final class HolderSelectedEventGetterC extends PropertyAccessor {
    public static final HolderSelectedEventGetterC INSTANCE = new HolderSelectedEventGetterC();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventGetterC() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
