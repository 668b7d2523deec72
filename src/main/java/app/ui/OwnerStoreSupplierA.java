/*
 * Zero-argument function that requires the current lifecycle owner to be an assem host and returns
 * that host's ViewModel store.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerStoreSupplierA extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      // Null or any other owner type throws IllegalStateException here, so the cast below only
      // runs on a host.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return ((AssemHost)this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
      }
   }

   public OwnerStoreSupplierA(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
