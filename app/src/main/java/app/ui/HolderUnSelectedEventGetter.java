/*
 * Singleton property reference for the onHolderUnSelectedEvent field of HolderEventSource; the
 * constructor supplies class, name and getter signature, and get returns that field from the
 * receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventGetter extends PropertyReference1Impl {
    public static final HolderUnSelectedEventGetter INSTANCE = new HolderUnSelectedEventGetter();

    public HolderUnSelectedEventGetter() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        // A receiver that is not a HolderEventSource raises ClassCastException.
        return ((HolderEventSource) eventSource).onHolderUnSelectedEvent;
    }
}
