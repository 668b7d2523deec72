/*
 * Property reference for onHolderUnSelectedEvent on HolderEventSource, shared through INSTANCE and
 * built like the selected-event references in this package.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderUnSelectedEventAccessor2 extends PropertyReference1Impl {
    public static final HolderUnSelectedEventAccessor2 INSTANCE = new HolderUnSelectedEventAccessor2();

    public HolderUnSelectedEventAccessor2() {
        super(HolderEventSource.class, "onHolderUnSelectedEvent",
                "getOnHolderUnSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Returns the field value unchanged, typed as Object.
        return ((HolderEventSource) obj).onHolderUnSelectedEvent;
    }
}
