/*
 * A Kotlin property reference to onHolderUnSelectedEvent on HolderEventSource. The shared INSTANCE
 * reads the field directly from its argument, and any argument that is not a HolderEventSource
 * fails the cast.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventRef3 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventRef3 INSTANCE = new HolderUnSelectedEventRef3();

    public HolderUnSelectedEventRef3() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        return ((HolderEventSource) eventSource).onHolderUnSelectedEvent;
    }
}
