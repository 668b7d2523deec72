/*
 * Zero-argument function that converts the owner's context to an activity, picks that activity's
 * registry and returns its entry keyed by the same activity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelSupplierB2 extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      HostActivity activity = ActivityFragmentUtil.toActivity(this.owner.getContext());
      return ViewModelRegistry2.forActivity(activity).forOwner(activity);
   }

   public ContextViewModelSupplierB2(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
