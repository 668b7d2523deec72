package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onHolderSelectedEvent. get reads the field directly, so eventSource must
 * be a HolderEventSource.
 */
public final class HolderSelectedEventProperty14 extends PropertyReference1Impl {

    public static final HolderSelectedEventProperty14 INSTANCE = new HolderSelectedEventProperty14();

    public HolderSelectedEventProperty14() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        return ((HolderEventSource) eventSource).onHolderSelectedEvent;
    }
}
