/*
 * Kotlin property-reference singleton whose get reads the onHolderSelectedEvent field of a
 * HolderEventSource; any other argument type makes the cast throw ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRef6 extends PropertyReference1Impl {
    public static final HolderSelectedEventRef6 INSTANCE = new HolderSelectedEventRef6();

    @Override
    public final Object get(Object thisObj) {
        return ((HolderEventSource) thisObj).onHolderSelectedEvent;
    }

    public HolderSelectedEventRef6() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
