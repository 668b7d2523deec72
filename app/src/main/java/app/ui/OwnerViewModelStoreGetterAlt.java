/*
 * Returns the ViewModelStore of the Fragment obtained from the host's current lifecycle owner, and
 * looks both up again on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreGetterAlt extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public OwnerViewModelStoreGetterAlt(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return FragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
   }
}
