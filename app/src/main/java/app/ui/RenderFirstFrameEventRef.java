/*
 * Kotlin property reference to the onRenderFirstFrameEvent field of CellEvents, shared through
 * INSTANCE; get reads the field directly.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameEventRef extends PropertyReference1Impl {
  public static final RenderFirstFrameEventRef INSTANCE = new RenderFirstFrameEventRef();

  @Override
  public final Object get(Object receiver) {
    // Throws ClassCastException if the receiver is not a CellEvents.
    return ((CellEvents) receiver).onRenderFirstFrameEvent;
  }

  public RenderFirstFrameEventRef() {
    super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
  }
}
