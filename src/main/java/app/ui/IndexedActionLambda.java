/*
 * A two-argument callback that ignores both arguments and applies, on the style view, the style at
 * the index fixed when it was built.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedActionLambda extends LambdaBase implements Function2 {
   public final BoardStyleView styleView;
   public final int index;

   public IndexedActionLambda(BoardStyleView styleView, int index) {
      super(2);
      this.styleView = styleView;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      this.styleView.applyStyle(this.index);
      return Unit.INSTANCE;
   }
}
