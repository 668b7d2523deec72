/*
 * Kotlin property reference to doubleClickEvent on HolderEventSource, held as a single static
 * INSTANCE that every caller reuses.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickPropertyAlt2 extends PropertyReference1Impl {
    public static final DoubleClickPropertyAlt2 INSTANCE = new DoubleClickPropertyAlt2();

    public DoubleClickPropertyAlt2() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object eventSource) {
        // Returns the event object the given holder currently stores.
        return ((HolderEventSource) eventSource).doubleClickEvent;
    }
}
