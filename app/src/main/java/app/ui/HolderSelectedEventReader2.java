/*
 * Singleton Kotlin property reference whose get reads onHolderSelectedEvent from a
 * HolderEventSource receiver, the same way the other selected-event references do.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventReader2 extends PropertyReference1Impl {
    public static final HolderSelectedEventReader2 INSTANCE = new HolderSelectedEventReader2();

    public HolderSelectedEventReader2() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // Reads the field itself, so a null receiver throws NullPointerException.
        return ((HolderEventSource) holderEventSource).onHolderSelectedEvent;
    }
}
