/*
 * Returns the result of the holder's cleanup function, obtained through
 * AssemVmLazyFactory.holderOf at invocation time. If cleanup is null, null is returned and nothing
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderCleanupSupplier extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<BoardFactoryProvider> clean = AssemVmLazyFactory.holderOf(holder).cleanup;
      return (clean != null) ? clean.invoke() : null;
   }

   public HolderCleanupSupplier(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
