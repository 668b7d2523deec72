/*
 * Singleton property reference returning a CellEvents' onResumePlayEvent. The Kotlin base class
 * keeps the name and getter signature, and INSTANCE is built once at class initialisation.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumePlayEventReader extends PropertyReference1Impl {
    public static final ResumePlayEventReader INSTANCE;

    static {
        INSTANCE = new ResumePlayEventReader();
    }

    public ResumePlayEventReader() {
        super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onResumePlayEvent;
    }
}
