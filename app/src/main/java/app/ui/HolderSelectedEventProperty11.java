/*
 * Kotlin property-reference object for the onHolderSelectedEvent field of HolderEventSource. Code
 * shares the single INSTANCE. get reads that field directly. It casts its argument first, so an
 * object of any other type throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty11 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty11 INSTANCE = new HolderSelectedEventProperty11();

    public HolderSelectedEventProperty11() {
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
