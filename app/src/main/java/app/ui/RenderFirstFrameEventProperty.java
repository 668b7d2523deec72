/*
 * Kotlin property reference whose get casts its argument to CellEvents and returns that object's
 * onRenderFirstFrameEvent field; callers use the single shared INSTANCE.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RenderFirstFrameEventProperty extends PropertyReference1Impl {
   public static final RenderFirstFrameEventProperty INSTANCE = new RenderFirstFrameEventProperty();

   @Override
   public final Object get(Object source) {
      return ((CellEvents)source).onRenderFirstFrameEvent;
   }

   public RenderFirstFrameEventProperty() {
      super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
