/*
 * A Kotlin property reference to HolderEventSource's onHolderSelectedEvent, shared through
 * INSTANCE. Its get method casts the receiver and reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventProperty13 extends PropertyReference1Impl {
    public static final HolderSelectedEventProperty13 INSTANCE = new HolderSelectedEventProperty13();

    public HolderSelectedEventProperty13() {
        // The string arguments name the property and the JVM signature of its getter, which
        // returns an AssemEvent.
        super(HolderEventSource.class, "onHolderSelectedEvent", "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // A receiver that is not a HolderEventSource makes this cast throw ClassCastException.
        return ((HolderEventSource) receiver).onHolderSelectedEvent;
    }
}
