package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

/**
 * Property reference for onResumePlayEvent; get needs a CellEvents receiver and reads that field.
 */
public final class ResumePlayEventProperty3 extends PropertyReference1Impl {
    public static final ResumePlayEventProperty3 INSTANCE = new ResumePlayEventProperty3();

    public ResumePlayEventProperty3() {
        super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((CellEvents) obj).onResumePlayEvent;
    }
}
