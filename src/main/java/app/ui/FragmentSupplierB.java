/*
 * Zero-argument function that converts the owner's current lifecycle owner into a fragment and
 * returns it, reading the owner anew on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner());
   }

   public FragmentSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
