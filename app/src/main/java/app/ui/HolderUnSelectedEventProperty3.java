/*
 * A Kotlin property reference to HolderEventSource.onHolderUnSelectedEvent, exposed as INSTANCE.
 * get returns that field from the given receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty3 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventProperty3 INSTANCE = new HolderUnSelectedEventProperty3();

    @Override
    public final Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventProperty3() {
        // The signature string declares the getter getOnHolderUnSelectedEvent, which returns an
        // AssemEvent.
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
