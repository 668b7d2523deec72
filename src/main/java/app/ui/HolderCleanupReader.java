/*
 * Fetches the cleanup function from the holder that AssemVmLazyFactory.holderOf returns. It
 * returns that function's BoardFactoryProvider result, or null when no cleanup function is set.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderCleanupReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<BoardFactoryProvider> cleanup = AssemVmLazyFactory.holderOf(holder).cleanup;
      return cleanup != null ? cleanup.invoke() : null;
   }

   public HolderCleanupReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
