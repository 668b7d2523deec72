/*
 * Kotlin property reference to HolderEventSource.onHolderUnSelectedEvent, shared as one INSTANCE.
 * Its get method returns that field from the object it is given.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty7 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventProperty7 INSTANCE = new HolderUnSelectedEventProperty7();

    public HolderUnSelectedEventProperty7() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // An argument that is not a HolderEventSource makes this cast throw ClassCastException.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
