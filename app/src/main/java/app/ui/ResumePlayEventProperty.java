/*
 * Kotlin property reference that reads resumePlayEvent from a PlayEventState, with one shared
 * INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ResumePlayEventProperty extends PropertyReference1Impl {
    public static final ResumePlayEventProperty INSTANCE = new ResumePlayEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) obj).resumePlayEvent;
    }

    public ResumePlayEventProperty() {
        super(PlayEventState.class, "resumePlayEvent", "getResumePlayEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
