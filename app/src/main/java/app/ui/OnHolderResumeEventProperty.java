/*
 * Kotlin property reference for onHolderResumeEvent on HolderEventSource, shared via instance; get
 * casts its argument to HolderEventSource, so another type throws ClassCastException, then reads
 * the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnHolderResumeEventProperty extends PropertyReference1Impl {
    public static final OnHolderResumeEventProperty instance = new OnHolderResumeEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderResumeEvent;
    }

    public OnHolderResumeEventProperty() {
        super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
