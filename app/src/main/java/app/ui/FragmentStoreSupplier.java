/*
 * Returns the ViewModelStore of the fragment derived from the host's current lifecycle owner. The
 * owner-to-fragment conversion is repeated each time this function is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toFragment(host.getCurrentLifeCycleOwner()).getViewModelStore();
   }

   public FragmentStoreSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
