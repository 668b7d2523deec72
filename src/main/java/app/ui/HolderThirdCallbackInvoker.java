/*
 * Looks up the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time and runs its thirdCallback, casting the result to SearchTreeEntry.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderThirdCallbackInvoker extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderThirdCallbackInvoker(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      Function0 callback = AssemVmLazyFactory.holderOf(this.deferred).thirdCallback;
      SearchTreeEntry result;
      // When the holder has no thirdCallback, null is returned instead of an exception.
      if (callback != null) {
         result = (SearchTreeEntry)callback.invoke();
      } else {
         result = null;
      }

      return result;
   }
}
