/*
 * Property accessor on _18oh for CropPreviewStates.canvasSize; get casts its argument, so any
 * other type throws ClassCastException.
 */
package app.ui;

import X._18oh;

public final class CanvasSizeProperty2 extends _18oh {
   public static final CanvasSizeProperty2 INSTANCE = new CanvasSizeProperty2();
   public CanvasSizeProperty2() {
      super(CropPreviewStates.class, "canvasSize", "getCanvasSize()Lkotlin/Pair;", 0);
   }

   @Override
   public Object get(Object o1) {
      return ((CropPreviewStates)o1).canvasSize;
   }
}
