/*
 * Singleton KProperty1 view of HolderEventSource.onHolderUnSelectedEvent; get casts the receiver
 * and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventGetter5 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventGetter5 INSTANCE = new HolderUnSelectedEventGetter5();

    public HolderUnSelectedEventGetter5() {
        // Owner class, property name and JVM getter signature identify the property for Kotlin
        // reflection, so they must stay in step with HolderEventSource.
        super(HolderEventSource.class, "onHolderUnSelectedEvent",
                "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).onHolderUnSelectedEvent;
    }
}
