/*
 * Singleton property reference for the onResumePlayEvent field of CellEvents. get casts its
 * argument to CellEvents and returns that field, so any other argument type throws
 * ClassCastException.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumePlayEventFetcher extends PropertyReference1Impl {
    public static final ResumePlayEventFetcher INSTANCE;

    static {
        INSTANCE = new ResumePlayEventFetcher();
    }

    public ResumePlayEventFetcher() {
        super(CellEvents.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object cellEvents) {
        return ((CellEvents) cellEvents).onResumePlayEvent;
    }
}
