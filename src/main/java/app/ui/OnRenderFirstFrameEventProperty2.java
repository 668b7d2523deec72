/*
 * Singleton property reference that reads onRenderFirstFrameEvent from a CellEvents receiver; the
 * constructor gives PropertyAccessor the owner class, name and getter signature.
 */
package app.ui;

public final class OnRenderFirstFrameEventProperty2 extends PropertyAccessor {
   public static final OnRenderFirstFrameEventProperty2 INSTANCE = new OnRenderFirstFrameEventProperty2();

   @Override
   public final Object get(Object receiver) {
      return ((CellEvents)receiver).onRenderFirstFrameEvent;
   }

   public OnRenderFirstFrameEventProperty2() {
      super(CellEvents.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
   }
}
