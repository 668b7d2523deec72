package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Function that returns LazyDimenHolder.getIntValue() on each invocation.
 */
public final class PrimaryProvider extends LambdaBase implements Function0 {

   public final Object invoke() {
      return LazyDimenHolder.getIntValue();
   }

   public PrimaryProvider() {
      super(0);
   }
}
