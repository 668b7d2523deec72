/*
 * Zero-argument function that returns the owner's current lifecycle owner and refuses a missing
 * one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullOwnerSupplierA extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      LifecycleOwner currentOwner = this.owner.getCurrentLifeCycleOwner();
      // A null owner throws IllegalArgumentException, so callers never receive null; the owner is
      // read once, so the value checked is the value returned.
      if (currentOwner == null) {
         String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.";
         message.toString();
         throw new IllegalArgumentException(message);
      } else {
         return currentOwner;
      }
   }

   public NonNullOwnerSupplierA(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
