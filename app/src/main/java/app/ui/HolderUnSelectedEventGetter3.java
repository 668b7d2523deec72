/*
 * Shared getter for the onHolderUnSelectedEvent field: PropertyReference1Impl is told owner, name
 * and signature, and get returns the field of the receiver.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventGetter3 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventGetter3 INSTANCE = new HolderUnSelectedEventGetter3();

    public HolderUnSelectedEventGetter3() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any other receiver type raises ClassCastException at this cast.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
