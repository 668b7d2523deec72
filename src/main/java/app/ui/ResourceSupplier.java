/*
 * Supplies a coroutine scope from CoroutineScopeFactory on the IO dispatcher, calling create again
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ResourceSupplier extends LambdaBase implements Function0 {
   public final Object invoke() {
      return CoroutineScopeFactory.create(CoroutineDispatchers.ioDispatcher);
   }

   public ResourceSupplier() {
      super(0);
   }
}
