/*
 * Second singleton reference to the same onHolderResumeEvent property, exposed as INSTANCE; get
 * reads the field from a HolderEventSource receiver, and any other receiver type fails the cast
 * with ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnHolderResumeEventRefProperty extends PropertyReference1Impl {
    public static final OnHolderResumeEventRefProperty INSTANCE = new OnHolderResumeEventRefProperty();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderResumeEvent;
    }

    public OnHolderResumeEventRefProperty() {
        super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
