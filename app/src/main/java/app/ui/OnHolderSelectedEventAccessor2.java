/*
 * Kotlin property reference to the onHolderSelectedEvent field of HolderEventSource. The shared
 * INSTANCE's get casts its argument to HolderEventSource and returns that field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnHolderSelectedEventAccessor2 extends PropertyReference1Impl {
    public static final OnHolderSelectedEventAccessor2 INSTANCE = new OnHolderSelectedEventAccessor2();

    public OnHolderSelectedEventAccessor2() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
