/*
 * On each invoke, derives a fragment from the host's current lifecycle owner and returns
 * AbilityScope.ofFragment for that fragment, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactoryA2 extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return AbilityScope.ofFragment(ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner()), null);
   }

   public FragmentViewModelFactoryA2(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
