/*
 * Returns the host's current lifecycle owner only after checking that it is an AssemHost. Any
 * other owner, including null, fails with IllegalStateException. The owner is read from the host
 * on each invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerSupplier2 extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      } else {
         return host.getCurrentLifeCycleOwner();
      }
   }

   public CheckedOwnerSupplier2(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
