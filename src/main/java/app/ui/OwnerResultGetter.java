/*
 * Requires the host's current lifecycle owner to be an AssemHost and throws IllegalStateException
 * otherwise. It then returns the SearchTreeEntry that AbilityRegistry.getScope gives for that
 * owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerResultGetter extends LambdaBase implements Function0 {
   public final CellHost host;

   public OwnerResultGetter(CellHost host) {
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
         // The owner is read and type-checked a second time. If it is no longer an AssemHost at
         // this point, null is returned instead of an exception.
         LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
         AssemHost assemHost;
         if (owner instanceof AssemHost) {
            assemHost = (AssemHost)owner;
         } else {
            assemHost = null;
         }

         SearchTreeEntry scope;
         if (assemHost != null) {
            scope = AbilityRegistry.getScope(assemHost);
         } else {
            scope = null;
         }

         return scope;
      } else {
         throw new IllegalStateException("Check failed.");
      }
   }
}
