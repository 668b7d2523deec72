/*
 * Property-reference singleton exposing the onRenderFirstFrameEvent field of CellEvents; INSTANCE
 * is built once when the class initialises.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameProvider extends PropertyReference1Impl {
    public static final RenderFirstFrameProvider INSTANCE;

    static {
        INSTANCE = new RenderFirstFrameProvider();
    }

    public RenderFirstFrameProvider() {
        super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    /**
     * Any argument that is not a CellEvents fails the cast with ClassCastException.
     */
    @Override
    public final Object get(Object cellEvents) {
        return ((CellEvents) cellEvents).onRenderFirstFrameEvent;
    }
}
