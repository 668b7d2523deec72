/*
 * Kotlin property reference to HolderEventSource's onHolderUnSelectedEvent, whose get reads the
 * field directly instead of calling the getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventProperty9 extends PropertyReference1Impl {

    public static final HolderUnSelectedEventProperty9 INSTANCE = new HolderUnSelectedEventProperty9();

    public HolderUnSelectedEventProperty9() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent", "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any object that is not a HolderEventSource throws
        // ClassCastException.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
