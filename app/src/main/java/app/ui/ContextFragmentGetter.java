/*
 * Returns the activity that FragmentUtil.toActivity derives from the host's context, and resolves
 * it again on every invoke instead of caching it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFragmentGetter extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public ContextFragmentGetter(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return FragmentUtil.toActivity(this.host.getContext());
   }
}
