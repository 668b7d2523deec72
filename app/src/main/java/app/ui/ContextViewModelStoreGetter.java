/*
 * Resolves the host's context to an activity through FragmentUtil.toActivity on each call and
 * returns that activity's ViewModelStore.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreGetter extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public ContextViewModelStoreGetter(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return FragmentUtil.toActivity(this.host.getContext()).getViewModelStore();
   }
}
