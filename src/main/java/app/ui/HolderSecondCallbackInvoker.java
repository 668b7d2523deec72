/*
 * Looks up the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time, runs its secondCallback, and returns that callback's result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderSecondCallbackInvoker extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderSecondCallbackInvoker(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      Function0 callback = AssemVmLazyFactory.holderOf(this.deferred).secondCallback;
      Object result;
      // When the holder has no secondCallback, null is returned instead of an exception.
      if (callback != null) {
         result = callback.invoke();
      } else {
         result = null;
      }

      return result;
   }
}
