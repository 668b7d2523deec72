/*
 * Kotlin property reference to HolderEventSource.onHolderSelectedEvent, shared as INSTANCE so
 * callers that want a KProperty1 can read the event without allocating a new object.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderSelectedEventAccessor extends PropertyReference1Impl {
    public static final HolderSelectedEventAccessor INSTANCE = new HolderSelectedEventAccessor();

    public HolderSelectedEventAccessor() {
        super(HolderEventSource.class, "onHolderSelectedEvent",
                "getOnHolderSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // A receiver that is not a HolderEventSource fails the cast.
        return ((HolderEventSource) obj).onHolderSelectedEvent;
    }
}
