/*
 * Provides one shared property reference that exposes PlayEventState's onRenderFirstFrameEvent
 * field to code expecting a one-argument property, built from the owner class, property name and
 * getter signature.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameEventRef2 extends PropertyReference1Impl {
    public static final RenderFirstFrameEventRef2 instance = new RenderFirstFrameEventRef2();

    public RenderFirstFrameEventRef2() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
