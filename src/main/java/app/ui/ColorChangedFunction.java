/*
 * Function object that forwards two numeric arguments to a presenter's onColorChanged as ints and
 * returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorChangedFunction extends FunctionReferenceBase implements Function2 {
   public ColorChangedFunction(FlashControlPresenter presenter) {
      super(2, presenter, FlashControlPresenter.class, "onColorChanged", "onColorChanged(II)V", 0);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Arguments must be Number instances; intValue truncates fractional or wider values, so 3.9
      // arrives as 3.
      int firstValue = ((Number) first).intValue();
      int secondValue = ((Number) second).intValue();
      ((FlashControlPresenter) this.receiver).onColorChanged(firstValue, secondValue);
      return Unit.INSTANCE;
   }
}
