/*
 * Zero-argument function that looks up, through AbilityRegistry, the ability scope of the host's
 * current lifecycle owner.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwnerScopeB extends LambdaBase implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      // Anything other than an AssemHost, null included, fails here with IllegalStateException.
      if (!(this.owner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
         throw new IllegalStateException("Check failed.");
      }
      // The owner is read a second time; if that read is not an AssemHost, the result is null
      // instead of a registry lookup.
      LifecycleOwner currentLifeCycleOwner = this.owner.getCurrentLifeCycleOwner();
      boolean isAssemHost = currentLifeCycleOwner instanceof AssemHost;
      AbilityHost abilityHost = null;
      if (isAssemHost) {
         AssemHost host = (AssemHost) currentLifeCycleOwner;
         if (host != null) {
            abilityHost = AbilityRegistry.getScope(host);
         }
      }
      return abilityHost;
   }

   public CustomLifecycleOwnerScopeB(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
