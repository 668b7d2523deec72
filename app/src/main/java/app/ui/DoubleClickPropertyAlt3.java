/*
 * Reusable Kotlin property reference describing HolderEventSource.doubleClickEvent by owner class,
 * name and AssemEvent getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickPropertyAlt3 extends PropertyReference1Impl {
    public static final DoubleClickPropertyAlt3 INSTANCE = new DoubleClickPropertyAlt3();

    public DoubleClickPropertyAlt3() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Receivers that are not a HolderEventSource throw ClassCastException here.
        return ((HolderEventSource) obj).doubleClickEvent;
    }
}
