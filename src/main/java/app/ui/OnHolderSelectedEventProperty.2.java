/*
 * Singleton property reference to HolderEventSource.onHolderSelectedEvent. get casts the receiver
 * and reads the field directly, so the receiver must be a HolderEventSource.
 */
package app.ui;

public final class OnHolderSelectedEventProperty extends PropertyReference {
    public static final OnHolderSelectedEventProperty INSTANCE = new OnHolderSelectedEventProperty();

    public OnHolderSelectedEventProperty() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((HolderEventSource)receiver).onHolderSelectedEvent;
    }
}
