/*
 * A Kotlin property reference to onHolderSelectedEvent on HolderEventSource. The shared INSTANCE
 * reads that field directly, and any argument that is not a HolderEventSource makes the cast
 * throw.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventRef4 extends PropertyReference1Impl {
    public static final HolderSelectedEventRef4 INSTANCE = new HolderSelectedEventRef4();

    public HolderSelectedEventRef4() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
