/*
 * Zero-argument function that converts the owner's current context into an activity and returns
 * it, reading the context anew on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextSupplierB extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      return ActivityFragmentUtil.toActivity(this.owner.getContext());
   }

   public ContextSupplierB(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
