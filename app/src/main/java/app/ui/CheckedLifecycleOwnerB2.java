/*
 * Zero-argument function that returns the host's current lifecycle owner, but only after checking
 * that it is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerB2 extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      // A null or non-AssemHost owner fails here with IllegalStateException; the owner is then
      // read again for the return value.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      return this.owner.getCurrentLifeCycleOwner();
   }

   public CheckedLifecycleOwnerB2(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
