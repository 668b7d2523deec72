/*
 * Zero-argument function that converts the owner's current context to an activity and returns that
 * activity's ViewModel store, resolved fresh on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextStoreSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return ActivityFragmentUtil.toActivity(this.owner.getContext()).getViewModelStore();
   }

   public ContextStoreSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
