/*
 * Singleton property reference for the onHolderUnSelectedEvent field of a HolderEventSource, with
 * the same field name and signature as HolderUnselectedEventAccessor.
 */
package app.ui;

public final class OnHolderUnselectedEventAccessor extends PropertyGetterBase {

    public static final OnHolderUnselectedEventAccessor INSTANCE = new OnHolderUnselectedEventAccessor();

    public OnHolderUnselectedEventAccessor() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The cast requires a HolderEventSource; the stored value, null included, is returned
        // unchanged.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
