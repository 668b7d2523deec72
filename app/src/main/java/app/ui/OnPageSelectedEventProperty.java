/*
 * Singleton property reference that reads onPageSelectedEvent from a HolderEventSource; get casts
 * the receiver first, so passing another type throws ClassCastException before any field is read.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnPageSelectedEventProperty extends PropertyReference1Impl {
    public static final OnPageSelectedEventProperty instance = new OnPageSelectedEventProperty();

    @Override
    public final Object get(Object eventSource) {
        return ((HolderEventSource) eventSource).onPageSelectedEvent;
    }

    public OnPageSelectedEventProperty() {
        super(HolderEventSource.class, "onPageSelectedEvent", "getOnPageSelectedEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
