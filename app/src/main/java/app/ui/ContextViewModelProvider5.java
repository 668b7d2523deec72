/*
 * Resolves the host's context to an activity when called, passes that activity with a null second
 * argument to AbilityScope.of, and returns the result.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProvider5 extends Lambda implements Function0 {
   public final LifecycleContextHost host;

   public ContextViewModelProvider5(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      return AbilityScope.of(FragmentUtil.toActivity(this.host.getContext()), null);
   }
}
