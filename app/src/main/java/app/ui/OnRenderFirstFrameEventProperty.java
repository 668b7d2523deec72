/*
 * Kotlin property reference that reads onRenderFirstFrameEvent from a PlayEventState, with one
 * shared INSTANCE to reuse.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class OnRenderFirstFrameEventProperty extends PropertyReference1Impl {
    public static final OnRenderFirstFrameEventProperty INSTANCE = new OnRenderFirstFrameEventProperty();

    @Override
    public final Object get(Object obj) {
        // The cast is unchecked, so any argument that is not a PlayEventState throws
        // ClassCastException.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }

    public OnRenderFirstFrameEventProperty() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
