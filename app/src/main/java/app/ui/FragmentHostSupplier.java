/*
 * Returns the fragment that ActivityFragmentUtil.toFragment derives from the host's current
 * lifecycle owner. The owner is looked up again on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentHostSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toFragment(host.getCurrentLifeCycleOwner());
   }

   public FragmentHostSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
