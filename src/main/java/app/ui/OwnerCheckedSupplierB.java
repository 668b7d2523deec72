/*
 * Zero-argument function that checks the current lifecycle owner is an assem host and then returns
 * it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerCheckedSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      // Null or another type throws IllegalStateException; the returned value comes from a second
      // read of the owner.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return this.owner.getCurrentLifeCycleOwner();
      }
   }

   public OwnerCheckedSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
