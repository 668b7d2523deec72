/*
 * Invokes the holder's initializer, looked up via AssemVmLazyFactory.holderOf, and returns the
 * AssemBinding it produces. A null initializer makes this return null instead of throwing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderInitializerReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<AssemBinding> init = AssemVmLazyFactory.holderOf(holder).initializer;
      return init != null ? init.invoke() : null;
   }

   public HolderInitializerReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
