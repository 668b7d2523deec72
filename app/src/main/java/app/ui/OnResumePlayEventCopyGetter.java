/*
 * Kotlin property reference to the onResumePlayEvent field of PlayEventState; the shared INSTANCE
 * reads that field from any state object passed to get.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnResumePlayEventCopyGetter extends PropertyReference1Impl {
    public static final OnResumePlayEventCopyGetter INSTANCE = new OnResumePlayEventCopyGetter();

    public OnResumePlayEventCopyGetter() {
        super(PlayEventState.class, "onResumePlayEvent", "getOnResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object state) {
        // Reads the field directly rather than through the named getter; a receiver that is not a
        // PlayEventState throws ClassCastException.
        return ((PlayEventState) state).onResumePlayEvent;
    }
}
