/*
 * Property-reference singleton that reads onResumePlayEvent from a CellEvents, the same property
 * that ResumePlayEventFetcher reads. INSTANCE is created once in the static initialiser.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumePlayEventGetter extends PropertyReference1Impl {
    public static final ResumePlayEventGetter INSTANCE;

    static {
        INSTANCE = new ResumePlayEventGetter();
    }

    public ResumePlayEventGetter() {
        super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object cellEvents) {
        return ((CellEvents) cellEvents).onResumePlayEvent;
    }
}
