/*
 * Zero-argument function that returns the ViewModelStore of the host's current lifecycle owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class LifecycleViewModelStoreB extends LambdaBase implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      // The owner must be an AssemHost or IllegalStateException is thrown; the cast below depends
      // on this check.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      return ((AssemHost) this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
   }

   public LifecycleViewModelStoreB(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
