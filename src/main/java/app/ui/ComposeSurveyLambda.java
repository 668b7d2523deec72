/*
 * Calls OrdersController.renderPanel again with the panel arguments captured at construction,
 * passing the ComposerHandle it receives as its first argument. It returns Unit. The second
 * argument must be a Number, or the cast fails.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeSurveyLambda extends LambdaBase implements Function2 {
   public final int changed;
   public final OrdersController viewHelper;
   public final float offset;
   public final boolean collapsed;
   public final int changed1;
   public final float progress;
   public final String alpha;
   public final boolean dismissable;
   public final Function0<Unit> onClose;

   public ComposeSurveyLambda(OrdersController viewHelper, boolean collapsed, String alpha, float offset, boolean dismissable, Function0<Unit> onClose, float progress, int changed, int changed1) {
      super(2);
      this.viewHelper = viewHelper;
      this.collapsed = collapsed;
      this.alpha = alpha;
      this.offset = offset;
      this.dismissable = dismissable;
      this.onClose = onClose;
      this.progress = progress;
      this.changed = changed;
      this.changed1 = changed1;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ComposerHandle composer = (ComposerHandle) p1;
      ((Number) p2).intValue();
      // Bit 0 of changed is forced on before ChangedFlags.markChanged, so changed = 4 is passed as
      // markChanged(5). changed1 is passed as captured.
      this.viewHelper.renderPanel(this.collapsed, this.alpha, this.offset, this.dismissable, this.onClose, this.progress, composer, ChangedFlags.markChanged(this.changed | 1), this.changed1);
      return Unit.INSTANCE;
   }
}
