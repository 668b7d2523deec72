/*
 * Kotlin property reference that reads onHolderUnSelectedEvent from HolderEventSource, exposed as
 * the shared INSTANCE instead of being allocated for each use.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventReader extends PropertyReference1Impl {
    public static final HolderUnSelectedEventReader INSTANCE = new HolderUnSelectedEventReader();

    public HolderUnSelectedEventReader() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent",
                "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast throws ClassCastException for any other receiver type.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
