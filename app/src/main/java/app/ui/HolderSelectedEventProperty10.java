/*
 * Provides a shared Kotlin property reference to the onHolderSelectedEvent field of
 * HolderEventSource, and get reads that field straight from the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty10 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty10 instance = new HolderSelectedEventProperty10();

    public HolderSelectedEventProperty10() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        // The receiver must be a HolderEventSource, otherwise this cast throws ClassCastException.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
