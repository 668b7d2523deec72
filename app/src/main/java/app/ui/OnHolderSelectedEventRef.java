/*
 * Kotlin property reference to the holder-selected event of a HolderEventSource, shared as a
 * single INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnHolderSelectedEventRef extends PropertyReference1Impl {
    public static final OnHolderSelectedEventRef INSTANCE = new OnHolderSelectedEventRef();

    public OnHolderSelectedEventRef() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        // Reads the field directly, although the signature given to the super constructor names a
        // getter.
        return ((HolderEventSource) eventSource).onHolderSelectedEvent;
    }
}
