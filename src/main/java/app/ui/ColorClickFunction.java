/*
 * Function1 bound to a CutoutStrokePanel that unboxes its argument to an int color, passes it to
 * updateStrokeColor and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorClickFunction extends FunctionReferenceBase implements Function1 {
   public ColorClickFunction(CutoutStrokePanel panel) {
      super(1, panel, CutoutStrokePanel.class, "onColorClick", "onColorClick(I)V", 0);
   }

   @Override
   public  Object invoke(Object value) {
      // A non-Number argument throws ClassCastException before the panel is touched.
      int color = ((Number)value).intValue();
      ((CutoutStrokePanel)this.receiver).updateStrokeColor(color);
      return Unit.INSTANCE;
   }
}
