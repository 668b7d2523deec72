/*
 * Read-only Kotlin property reference whose get casts the receiver to HolderEventSource and reads
 * its onHolderResumeEvent field directly, without a getter call.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class HolderResumeEventRef2 extends PropertyReference1Impl {
    public static final HolderResumeEventRef2 INSTANCE = new HolderResumeEventRef2();

    @Override
    public final Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderResumeEvent;
    }

    public HolderResumeEventRef2() {
        super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
