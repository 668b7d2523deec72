/*
 * Returns the altValue field of the holder resolved by AssemVmLazyFactory.holderOf, read fresh on
 * every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderSecondaryReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).altValue;
   }

   public HolderSecondaryReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
