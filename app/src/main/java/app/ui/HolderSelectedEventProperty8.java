/*
 * Kotlin property reference to the onHolderSelectedEvent field of HolderEventSource. The shared
 * INSTANCE reads that field from whatever source object is passed to get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty8 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty8 INSTANCE = new HolderSelectedEventProperty8();

    public HolderSelectedEventProperty8() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // The cast fails with ClassCastException for any argument that is not a HolderEventSource.
        return ((HolderEventSource)source).onHolderSelectedEvent;
    }
}
