/*
 * Singleton property reference that reads the onHolderSelectedEvent field of a HolderEventSource,
 * registered with its name and getter signature.
 */
package app.ui;

public final class OnHolderSelectedEventAccessor extends PropertyGetterBase {

    public static final OnHolderSelectedEventAccessor INSTANCE = new OnHolderSelectedEventAccessor();

    public OnHolderSelectedEventAccessor() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // Reads the field at call time, so it always sees the source's current event value.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
