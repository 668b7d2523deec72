/*
 * Shared INSTANCE of a Kotlin property reference for the doubleClickEvent field of
 * HolderEventSource, with the same target as the other double-click references.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickPropertyAlt4 extends PropertyReference1Impl {
    public static final DoubleClickPropertyAlt4 INSTANCE = new DoubleClickPropertyAlt4();

    public DoubleClickPropertyAlt4() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Field read with no getter call.
        return ((HolderEventSource) obj).doubleClickEvent;
    }
}
