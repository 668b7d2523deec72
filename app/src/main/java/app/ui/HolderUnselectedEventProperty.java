package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onHolderUnSelectedEvent; get needs a HolderEventSource receiver and reads
 * that field.
 */
public final class HolderUnselectedEventProperty extends PropertyReference1Impl {
    public static final HolderUnselectedEventProperty INSTANCE = new HolderUnselectedEventProperty();

    public HolderUnselectedEventProperty() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
