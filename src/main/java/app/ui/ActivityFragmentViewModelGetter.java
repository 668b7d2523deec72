/*
 * Turns the host's current lifecycle owner into a Fragment, then fetches from its activity's
 * ViewModelProviders2 provider the entry keyed by that fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ActivityFragmentViewModelGetter extends LambdaBase implements Function0 {
   public final CellHost host;

   public ActivityFragmentViewModelGetter(CellHost host) {
      super(0);
      this.host = host;
   }

   @Override
   public Object invoke() {
      Fragment fragment = FragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
      HostActivity activity = fragment.getActivity();
      // When fragment.getActivity() gives null, the result is null and no provider is created.
      return activity == null ? null : ViewModelProviders2.of(activity).get(fragment);
   }
}
