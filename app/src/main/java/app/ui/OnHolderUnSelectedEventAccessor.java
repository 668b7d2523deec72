/*
 * Kotlin property reference for onHolderUnSelectedEvent on HolderEventSource. Through the shared
 * INSTANCE, get reads the field straight from the object, which must be a HolderEventSource.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnHolderUnSelectedEventAccessor extends PropertyReference1Impl {
    public static final OnHolderUnSelectedEventAccessor INSTANCE = new OnHolderUnSelectedEventAccessor();

    public OnHolderUnSelectedEventAccessor() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
