/*
 * On each invoke, resolves the host's current context to a FragmentActivity and asks the
 * ViewModelRegistry2 for that activity to supply a view-model provider.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProviderA2 extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      FragmentActivity activity = ActivityFragmentUtil.toActivity(this.owner.getContext());
      // The same activity is used both to pick the registry and as the owner the provider is made
      // for.
      return ViewModelRegistry2.forActivity(activity).getViewModelProvider(activity);
   }

   public ContextViewModelProviderA2(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
