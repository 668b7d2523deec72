/*
 * Kotlin property reference for onHolderSelectedEvent on HolderEventSource, held in the static
 * instance field; get returns the field value exactly as stored, including null.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty32 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty32 instance = new HolderSelectedEventProperty32();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onHolderSelectedEvent;
    }

    public HolderSelectedEventProperty32() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
