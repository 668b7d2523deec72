package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a fixed label string and holds no state.
 */
public final class ReleaseLabel extends LambdaBase implements Function0 {
   public ReleaseLabel() {
      super(0);
   }

   @Override
   public Object invoke() {
      return "[release]";
   }
}
