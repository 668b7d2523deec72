/*
 * Converts the host's current lifecycle owner into a Fragment through FragmentUtil.toFragment each
 * time it is invoked, and returns that fragment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragmentGetter extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public OwnerFragmentGetter(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return FragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
   }
}
