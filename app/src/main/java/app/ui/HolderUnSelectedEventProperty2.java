/*
 * Singleton property reference to HolderEventSource.onHolderUnSelectedEvent; get casts the
 * receiver to HolderEventSource and returns the field, while the constructor passes owner class,
 * property name and JVM getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty2 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventProperty2 instance = new HolderUnSelectedEventProperty2();

    @Override
    public final Object get(Object holder) {
        return ((HolderEventSource) holder).onHolderUnSelectedEvent;
    }

    public HolderUnSelectedEventProperty2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
