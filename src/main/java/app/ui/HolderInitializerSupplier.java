/*
 * Resolves the holder with AssemVmLazyFactory.holderOf on each invocation. It then runs the
 * holder's initializer when present, returning its AssemBinding, or null when absent.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderInitializerSupplier extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<AssemBinding> init = AssemVmLazyFactory.holderOf(holder).initializer;
      return (init != null) ? init.invoke() : null;
   }

   public HolderInitializerSupplier(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
