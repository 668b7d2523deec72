/*
 * Returns the host's current lifecycle owner only when it is an AssemHost and throws
 * IllegalStateException("Check failed.") otherwise.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerGetterAlt extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public CheckedLifecycleOwnerGetterAlt(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      boolean isHost;
      if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
         isHost = true;
      } else {
         isHost = false;
      }

      if (isHost) {
         return this.host.getCurrentLifeCycleOwner();
      } else {
         // A null owner also ends up here, because instanceof is false for null.
         throw new IllegalStateException("Check failed.");
      }
   }
}
