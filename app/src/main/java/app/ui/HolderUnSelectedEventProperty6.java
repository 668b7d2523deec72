/*
 * Kotlin property reference to the onHolderUnSelectedEvent field of HolderEventSource. Its single
 * INSTANCE returns that field from the source object given to get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty6 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventProperty6 INSTANCE = new HolderUnSelectedEventProperty6();

    public HolderUnSelectedEventProperty6() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object source) {
        // Reads the field directly, so a null source throws NullPointerException.
        return ((HolderEventSource)source).onHolderUnSelectedEvent;
    }
}
