/*
 * Reads altValue from the holder obtained through AssemVmLazyFactory.holderOf each time it is
 * invoked and returns it unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderSecondarySupplier extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).altValue;
   }

   public HolderSecondarySupplier(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
