/*
 * Converts the host's current lifecycle owner to a fragment and returns AbilityScope.fromFragment
 * for it, with null as the second argument. It is re-evaluated on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProviderLookup extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return AbilityScope.fromFragment(ActivityFragmentUtil.toFragment(host.getCurrentLifeCycleOwner()), null);
   }

   public FragmentProviderLookup(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
