/*
 * Zero-argument function that converts the current lifecycle owner to a fragment and returns the
 * ability scope for that fragment, with null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactorySupplierC extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return AbilityScope.scopeOfFragment(ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner()), null);
   }

   public OwnerFactorySupplierC(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
