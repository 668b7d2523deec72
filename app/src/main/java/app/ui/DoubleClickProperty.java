/*
 * Kotlin property reference for HolderEventSource's doubleClickEvent, an AssemEvent according to
 * its getter signature, reused through INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickProperty extends PropertyReference1Impl {
    public static final DoubleClickProperty INSTANCE = new DoubleClickProperty();

    public DoubleClickProperty() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read on the cast holder.
        return ((HolderEventSource) obj).doubleClickEvent;
    }
}
