/*
 * Turns the host's context into an activity with ActivityFragmentUtil.toActivity and returns it.
 * The conversion runs again on each invocation rather than once at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextHostSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toActivity(host.getContext());
   }

   public ContextHostSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
