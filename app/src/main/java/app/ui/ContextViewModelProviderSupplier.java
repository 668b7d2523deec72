/*
 * Converts the host's context to a FragmentActivity once per call. That same activity is used both
 * to find the ViewModelRegistry2 instance and as the argument to its getProvider, and the
 * resulting provider is returned.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProviderSupplier extends Lambda implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      FragmentActivity activity = ActivityFragmentUtil.toActivity(host.getContext());
      return ViewModelRegistry2.of(activity).getProvider(activity);
   }

   public ContextViewModelProviderSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
