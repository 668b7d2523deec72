/*
 * Converts the host's current lifecycle owner to a fragment through
 * ActivityFragmentUtil.toFragment and returns it. The owner is read when invoked, not captured at
 * construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFromOwnerSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toFragment(host.getCurrentLifeCycleOwner());
   }

   public FragmentFromOwnerSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
