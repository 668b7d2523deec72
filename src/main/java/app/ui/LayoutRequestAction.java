/*
 * A two-argument callback that requests a new layout of a LoadingView8 on each call. The value
 * must be a Boolean or the cast throws, and otherwise it is ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutRequestAction extends Lambda implements Function2 {
   public final LoadingView8 view;

   public LayoutRequestAction(LoadingView8 view) {
      super(2);
      this.view = view;
   }

   @Override
   public final Object invoke(Object property, Object value) {
      ((Boolean)value).booleanValue();
      this.view.requestLayout();
      return Unit.INSTANCE;
   }
}
