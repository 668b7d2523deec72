/*
 * Zero-argument function that converts the owner's current lifecycle owner to a fragment and
 * returns that fragment's ViewModel store, re-read on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentStoreSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
   }

   public FragmentStoreSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
