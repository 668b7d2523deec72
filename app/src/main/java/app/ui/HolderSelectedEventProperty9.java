/*
 * Kotlin property reference to HolderEventSource.onHolderSelectedEvent, held in one static
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty9 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty9 INSTANCE = new HolderSelectedEventProperty9();

    public HolderSelectedEventProperty9() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object holderEventSource) {
        // Reads the field directly rather than the getter; a null receiver throws
        // NullPointerException, another type ClassCastException.
        return ((HolderEventSource) holderEventSource).onHolderSelectedEvent;
    }
}
