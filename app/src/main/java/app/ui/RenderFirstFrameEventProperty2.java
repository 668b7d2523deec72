/*
 * Kotlin property reference declared as CellEvents.onRenderFirstFrameEvent with its getter
 * signature, exposed as one static INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameEventProperty2 extends PropertyReference1Impl {
    public static final RenderFirstFrameEventProperty2 INSTANCE = new RenderFirstFrameEventProperty2();

    public RenderFirstFrameEventProperty2() {
        super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object cellEvents) {
        // Reads the receiver's renderFirstFrameEvent field directly instead of calling
        // getOnRenderFirstFrameEvent; a null receiver throws NullPointerException.
        return ((CellEvents) cellEvents).renderFirstFrameEvent;
    }
}
