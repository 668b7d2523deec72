/*
 * A one-argument callback that asks the style view to post a refresh and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshLambda2 extends LambdaBase implements Function1 {
   public final BoardStyleView styleView;

   public RefreshLambda2(BoardStyleView styleView) {
      super(1);
      this.styleView = styleView;
   }

   @Override
   public final Object invoke(Object value) {
      ((Number)value).intValue();
      this.styleView.postRefresh();
      return Unit.INSTANCE;
   }
}
