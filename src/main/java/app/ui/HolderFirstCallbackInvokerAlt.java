/*
 * Looks up the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time and runs its firstCallback, casting the result to AssemBinding.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderFirstCallbackInvokerAlt extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderFirstCallbackInvokerAlt(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      Function0 callback = AssemVmLazyFactory.holderOf(this.deferred).firstCallback;
      AssemBinding result;
      // When the holder has no firstCallback, null is returned instead of an exception.
      if (callback != null) {
         result = (AssemBinding)callback.invoke();
      } else {
         result = null;
      }

      return result;
   }
}
