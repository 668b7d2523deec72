/*
 * On each invoke, derives a fragment from the host's current lifecycle owner and returns that
 * fragment's ViewModelStore, giving view models fragment scope rather than activity scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreA extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner()).getViewModelStore();
   }

   public FragmentViewModelStoreA(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
