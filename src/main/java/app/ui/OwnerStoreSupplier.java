/*
 * Returns the ViewModelStore of the host's current lifecycle owner after checking that it is an
 * AssemHost. A null owner or any other type throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreSupplier extends LambdaBase implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost) host.getCurrentLifeCycleOwner()).getViewModelStore();
      }
   }

   public OwnerStoreSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
