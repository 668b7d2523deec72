/*
 * Forces ConstantHolderZephyr.value's Lazy and returns its Number narrowed by intValue and boxed
 * as an Integer.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CountLazyFetcher extends LambdaBase implements Function0 {
   public CountLazyFetcher() {
      super(0);
   }

   @Override
   public final Object invoke() {
      return ((Number)ConstantHolderZephyr.value.getValue()).intValue();
   }
}
