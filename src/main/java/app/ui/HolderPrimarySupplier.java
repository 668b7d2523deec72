/*
 * Reads the holder's value field via AssemVmLazyFactory.holderOf every time it is invoked and
 * returns it as is.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderPrimarySupplier extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).value;
   }

   public HolderPrimarySupplier(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
