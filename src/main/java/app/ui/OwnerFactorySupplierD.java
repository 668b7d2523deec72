/*
 * Zero-argument function that requires the current lifecycle owner to be an assem host and returns
 * that host's default ViewModel provider factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactorySupplierD extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      // Null or any other owner type throws IllegalStateException here, before the cast below is
      // reached.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.owner.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
      }
   }

   public OwnerFactorySupplierD(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
