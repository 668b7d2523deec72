/*
 * Property-reference singleton for the onHolderSelectedEvent field of HolderEventSource. INSTANCE
 * is created once during class initialisation and shared by every caller.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventReader extends PropertyReference1Impl {
    public static final HolderSelectedEventReader INSTANCE;

    static {
        INSTANCE = new HolderSelectedEventReader();
    }

    public HolderSelectedEventReader() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * The argument must be a HolderEventSource; any other type fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).onHolderSelectedEvent;
    }
}
