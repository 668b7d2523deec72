/*
 * Zero-argument function that requires the current lifecycle owner to be an assem host and returns
 * the ability scope registered for that host.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerCheckedSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      // Null or any other owner type throws IllegalStateException; the owner is then read a second
      // time, and only that second value is looked up, giving null if it is no longer a host.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         LifecycleOwner currentOwner = this.owner.getCurrentLifeCycleOwner();
         Object scope;
         if (currentOwner instanceof AssemHost) {
            AssemHost host = (AssemHost)currentOwner;
            if (host != null) {
               scope = AbilityRegistry.getScope(host);
               return scope;
            }
         }

         scope = null;
         return scope;
      }
   }

   public LifecycleOwnerCheckedSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
