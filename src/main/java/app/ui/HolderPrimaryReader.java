/*
 * Returns the value field of the holder found through AssemVmLazyFactory.holderOf, reading it at
 * each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderPrimaryReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).value;
   }

   public HolderPrimaryReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
