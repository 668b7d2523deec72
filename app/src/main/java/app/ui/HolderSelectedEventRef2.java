/*
 * Provides one shared property reference that reads the onHolderSelectedEvent field from a
 * HolderEventSource; the owner class, property name and getter signature go to the reflection
 * base.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRef2 extends PropertyReference1Impl {
    public static final HolderSelectedEventRef2 instance = new HolderSelectedEventRef2();

    public HolderSelectedEventRef2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException if obj is not a HolderEventSource.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
