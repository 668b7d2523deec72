/*
 * Resolves the holder via AssemVmLazyFactory.holderOf on every call and returns its value field.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderValueReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).value;
   }

   public HolderValueReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
