/*
 * Singleton property reference returning a CellEvents' onRenderFirstFrameEvent. The Kotlin base
 * class holds the property name and getter signature, and INSTANCE is built once during class
 * initialisation.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameReader extends PropertyReference1Impl {
    public static final RenderFirstFrameReader INSTANCE;

    static {
        INSTANCE = new RenderFirstFrameReader();
    }

    public RenderFirstFrameReader() {
        super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CellEvents) obj).onRenderFirstFrameEvent;
    }
}
