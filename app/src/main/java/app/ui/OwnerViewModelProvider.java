/*
 * Resolves the host's current lifecycle owner to a Fragment, passes it with a null second argument
 * to AbilityScope.ofFragment, and returns what that gives.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelProvider extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public OwnerViewModelProvider(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return AbilityScope.ofFragment(FragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()), null);
   }
}
