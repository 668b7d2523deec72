/*
 * Looks up the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time, runs its firstCallback, and returns that callback's result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderFirstCallbackInvoker extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderFirstCallbackInvoker(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      Function0 callback = AssemVmLazyFactory.holderOf(this.deferred).firstCallback;
      Object result;
      // When the holder has no firstCallback, null is returned instead of an exception.
      if (callback != null) {
         result = callback.invoke();
      } else {
         result = null;
      }

      return result;
   }
}
