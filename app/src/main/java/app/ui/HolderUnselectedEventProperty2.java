package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnselectedEventProperty2 extends PropertyReference1Impl {
    public static final HolderUnselectedEventProperty2 instance = new HolderUnselectedEventProperty2();

    public HolderUnselectedEventProperty2() {
        // The name and getter-signature strings describe HolderEventSource.onHolderUnSelectedEvent
        // and must match that field.
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).onHolderUnSelectedEvent;
    }
}
