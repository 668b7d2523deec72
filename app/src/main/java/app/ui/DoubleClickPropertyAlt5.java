/*
 * Kotlin property reference that names HolderEventSource's doubleClickEvent and its AssemEvent
 * getter signature, exposed as one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class DoubleClickPropertyAlt5 extends PropertyReference1Impl {
    public static final DoubleClickPropertyAlt5 INSTANCE = new DoubleClickPropertyAlt5();

    public DoubleClickPropertyAlt5() {
        super(HolderEventSource.class, "doubleClickEvent", "getDoubleClickEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object holderEventSource) {
        // Casts the argument and returns its doubleClickEvent field as it stands at call time.
        return ((HolderEventSource) holderEventSource).doubleClickEvent;
    }
}
