/*
 * Converts the host's context to an activity and returns what AbilityScope.fromActivity gives for
 * it, with null as the second argument. The lookup repeats on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextProviderLookup extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      return AbilityScope.fromActivity(ActivityFragmentUtil.toActivity(host.getContext()), null);
   }

   public ContextProviderLookup(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
