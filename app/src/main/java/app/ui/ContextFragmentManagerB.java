/*
 * Zero-argument function that reads the host's context on each invoke and returns whatever
 * ActivityFragmentUtil.toActivity makes of it, so the result follows the host's current context.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFragmentManagerB extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toActivity(this.owner.getContext());
   }

   public ContextFragmentManagerB(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
