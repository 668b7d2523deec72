/*
 * Property reference object for the onHolderSelectedEvent field of HolderEventSource; the
 * constructor passes owner class, name and signature to PropertyReference1Impl, and get reads that
 * field from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventGetter extends PropertyReference1Impl {
    public static final HolderSelectedEventGetter INSTANCE = new HolderSelectedEventGetter();

    public HolderSelectedEventGetter() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        // A receiver that is not a HolderEventSource fails here with ClassCastException.
        return ((HolderEventSource) eventSource).onHolderSelectedEvent;
    }
}
