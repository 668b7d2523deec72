/*
 * Singleton property reference that reads the onHolderUnSelectedEvent field of a
 * HolderEventSource, registered with that field's name and getter signature.
 */
package app.ui;

public final class HolderUnselectedEventAccessor extends PropertyGetterBase {

    public static final HolderUnselectedEventAccessor INSTANCE = new HolderUnselectedEventAccessor();

    public HolderUnselectedEventAccessor() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // A non-HolderEventSource argument throws ClassCastException; a null field is returned as
        // null.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
