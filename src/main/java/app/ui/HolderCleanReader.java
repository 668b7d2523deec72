/*
 * Looks up the holder with AssemVmLazyFactory.holderOf and, if its cleanup function is set,
 * invokes it and returns the BoardFactoryProvider it yields. An unset cleanup gives null rather
 * than an exception.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderCleanReader extends LambdaBase implements Function0 {
   
   public final DeferredValue2 holder;
   
   @Override
   public Object invoke() {
      Function0<BoardFactoryProvider> clean = AssemVmLazyFactory.holderOf(holder).cleanup;
      return (clean != null) ? clean.invoke() : null;
   }

   public HolderCleanReader(DeferredValue2 holder) {
      super(0);
      this.holder = holder;
   }
}
