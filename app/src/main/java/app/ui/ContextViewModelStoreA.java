/*
 * On each invoke, resolves the host's current context to an activity and returns that activity's
 * ViewModelStore, so view models kept in it live at activity scope.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreA extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      return ActivityFragmentUtil.toActivity(this.owner.getContext()).getViewModelStore();
   }

   public ContextViewModelStoreA(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
