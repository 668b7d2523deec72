package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onHolderResumeEvent; get needs a HolderEventSource receiver and reads
 * that field.
 */
public final class HolderResumeEventProperty3 extends PropertyReference1Impl {
    public static final HolderResumeEventProperty3 INSTANCE = new HolderResumeEventProperty3();

    public HolderResumeEventProperty3() {
        super(HolderEventSource.class, "onHolderResumeEvent", "getOnHolderResumeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((HolderEventSource) obj).onHolderResumeEvent;
    }
}
