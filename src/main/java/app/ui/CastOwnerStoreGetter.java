/*
 * Checks that the host's current lifecycle owner is an AssemHost, then returns that owner's
 * ViewModelStore, so the cast below cannot fail.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CastOwnerStoreGetter extends LambdaBase implements Function0 {
   public final CellHost host;

   public CastOwnerStoreGetter(CellHost host) {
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
         return ((AssemHost)this.host.getCurrentLifeCycleOwner()).getViewModelStore();
      } else {
         // Any other owner, including null since instanceof rejects it, stops here with
         // IllegalStateException.
         throw new IllegalStateException("Check failed.");
      }
   }
}
