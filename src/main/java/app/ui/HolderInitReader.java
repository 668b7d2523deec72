/*
 * Reads the initializer from the holder that AssemVmLazyFactory.holderOf returns. If it is set, it
 * is invoked and its AssemBinding is returned; otherwise the result is null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderInitReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<AssemBinding> init = AssemVmLazyFactory.holderOf(holder).initializer;
      return (init != null) ? init.invoke() : null;
   }

   public HolderInitReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
