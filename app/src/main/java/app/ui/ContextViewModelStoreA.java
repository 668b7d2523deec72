package app.ui;

import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreA extends LambdaBase implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      // Returns the store of the activity reached from the context, not a fragment's.
      return ActivityFragmentUtil.toActivity(this.owner.getContext()).getViewModelStore();
   }

   public ContextViewModelStoreA(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
