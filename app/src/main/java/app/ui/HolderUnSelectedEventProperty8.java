/*
 * Kotlin property reference to HolderEventSource's onHolderUnSelectedEvent field, reached through
 * the shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty8 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventProperty8 INSTANCE = new HolderUnSelectedEventProperty8();

    public HolderUnSelectedEventProperty8() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // Casts the receiver to HolderEventSource, so any other receiver type throws
        // ClassCastException, then reads the field directly.
        return ((HolderEventSource) o).onHolderUnSelectedEvent;
    }
}
