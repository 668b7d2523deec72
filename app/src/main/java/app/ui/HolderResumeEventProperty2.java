/*
 * A Kotlin property reference to HolderEventSource.onHolderResumeEvent, exposed as INSTANCE. get
 * reads the field without going through the getter.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderResumeEventProperty2 extends PropertyReference1Impl {
    public static final HolderResumeEventProperty2 INSTANCE = new HolderResumeEventProperty2();

    @Override
    public final Object get(Object holderEventSource) {
        return ((HolderEventSource) holderEventSource).onHolderResumeEvent;
    }

    public HolderResumeEventProperty2() {
        // The descriptor matches the other holder event references: a getter with no arguments
        // that returns an AssemEvent.
        super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
