/*
 * Looks up the holder through AssemVmLazyFactory.holderOf on each invocation and returns its
 * altValue field as read at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderAltValueReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(holder).altValue;
   }

   public HolderAltValueReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
