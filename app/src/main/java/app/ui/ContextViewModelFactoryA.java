/*
 * On each invoke, turns the host's current context into an activity through
 * ActivityFragmentUtil.toActivity and returns AbilityScope.ofActivity for that activity, passing
 * null as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelFactoryA extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return AbilityScope.ofActivity(ActivityFragmentUtil.toActivity(this.owner.getContext()), null);
   }

   public ContextViewModelFactoryA(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
