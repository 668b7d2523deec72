/*
 * Property reference to HolderEventSource.onHolderSelectedEvent; INSTANCE is the shared object,
 * and get casts the given receiver and returns its onHolderSelectedEvent field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventGetter4 extends PropertyReference1Impl {
    public static final HolderSelectedEventGetter4 INSTANCE = new HolderSelectedEventGetter4();

    public HolderSelectedEventGetter4() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // A receiver of the wrong type raises ClassCastException here.
        return ((HolderEventSource) holderEventSource).onHolderSelectedEvent;
    }
}
