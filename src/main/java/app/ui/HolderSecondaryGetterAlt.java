/*
 * Fetches the holder for the captured deferred value through AssemVmLazyFactory.holderOf at call
 * time and returns its secondary field, which is read fresh each time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class HolderSecondaryGetterAlt extends LambdaBase implements Function0 {
   public final DeferredValue2 deferred;

   public HolderSecondaryGetterAlt(DeferredValue2 deferred) {
      super(0);
      this.deferred = deferred;
   }

   @Override
   public Object invoke() {
      return AssemVmLazyFactory.holderOf(this.deferred).secondary;
   }
}
