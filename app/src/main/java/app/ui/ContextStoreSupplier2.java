/*
 * Returns the ViewModelStore of the activity derived from the host's context. The context is
 * converted again on each invocation, so the store follows whatever context the host holds then.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextStoreSupplier2 extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toActivity(host.getContext()).getViewModelStore();
   }

   public ContextStoreSupplier2(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
