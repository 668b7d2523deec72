/*
 * A Kotlin property reference to HolderEventSource.onHolderSelectedEvent, exposed as INSTANCE. get
 * casts its argument and returns the field.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty4 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty4 INSTANCE = new HolderSelectedEventProperty4();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }

    public HolderSelectedEventProperty4() {
        // The owner class, property name and getter signature must name the same property for
        // reflection-style use of this reference.
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
