/*
 * A singleton Kotlin property reference that reads the onHolderSelectedEvent field straight from a
 * HolderEventSource receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SelectedEventGetter2 extends PropertyReference1Impl {
    public static final SelectedEventGetter2 INSTANCE = new SelectedEventGetter2();

    public SelectedEventGetter2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver is cast unchecked, so any object that is not a HolderEventSource throws
        // ClassCastException.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
