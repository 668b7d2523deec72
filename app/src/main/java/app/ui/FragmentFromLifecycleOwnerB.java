/*
 * On each invoke, reads the host's current lifecycle owner and returns the fragment that
 * ActivityFragmentUtil.toFragment derives from it, so the result follows any change of owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFromLifecycleOwnerB extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner());
   }

   public FragmentFromLifecycleOwnerB(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
