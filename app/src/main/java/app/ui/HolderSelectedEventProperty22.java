/*
 * Singleton property reference to HolderEventSource.onHolderSelectedEvent; get casts the receiver
 * and reads the field, and the constructor supplies owner, name and getter signature for
 * reflection.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty22 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty22 instance = new HolderSelectedEventProperty22();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onHolderSelectedEvent;
    }

    public HolderSelectedEventProperty22() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
