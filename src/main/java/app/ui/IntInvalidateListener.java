/*
 * Invalidates the held LoadingView8 whenever it is invoked. It casts the value to Number and
 * discards it, so only the redraw matters.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntInvalidateListener extends Lambda implements Function2 {
   public final LoadingView8 view;

   public IntInvalidateListener(LoadingView8 view) {
      super(2);
      this.view = view;
   }

   @Override
   public final Object invoke(Object property, Object value) {
      ((Number)value).intValue();
      this.view.invalidate();
      return Unit.INSTANCE;
   }
}
