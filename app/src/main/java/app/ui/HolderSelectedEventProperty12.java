/*
 * Kotlin property reference to HolderEventSource.onHolderSelectedEvent, shared as one INSTANCE.
 * Its get method reads that field straight from the object it is given.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty12 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty12 INSTANCE = new HolderSelectedEventProperty12();

    public HolderSelectedEventProperty12() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so an argument that is not a HolderEventSource throws
        // ClassCastException.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
