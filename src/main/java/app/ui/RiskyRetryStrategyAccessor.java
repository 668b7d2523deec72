/*
 * Zero-argument function that returns the value of the holder's lazy risky-retry strategy.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RiskyRetryStrategyAccessor extends LambdaBase implements Function0 {
   public RiskyRetryStrategyAccessor() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return RiskyRetryRequestStrategyHolder.lazyDefault$delegate.getValue();
   }
}
