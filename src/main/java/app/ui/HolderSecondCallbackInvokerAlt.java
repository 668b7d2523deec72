/*
 * Looks up the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time and runs its secondCallback, casting the result to BoardFactoryProvider.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderSecondCallbackInvokerAlt extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderSecondCallbackInvokerAlt(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      Function0 callback = AssemVmLazyFactory.holderOf(this.deferred).secondCallback;
      BoardFactoryProvider result;
      // When the holder has no secondCallback, null is returned instead of an exception.
      if (callback != null) {
         result = (BoardFactoryProvider)callback.invoke();
      } else {
         result = null;
      }

      return result;
   }
}
