/*
 * On each invoke, derives a fragment from the host's current lifecycle owner and gets a view-model
 * provider for it from the registry of the fragment's activity.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProviderA2 extends Lambda implements Function0 {
   public final LifecycleContextHost owner;

   @Override
   public Object invoke() {
      Fragment fragment = ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner());
      FragmentActivity activity = fragment.getActivity();
      // A fragment not attached to an activity has no activity to pick a registry by, so the
      // result is null instead of a provider.
      return activity == null ? null : ViewModelRegistry2.forActivity(activity).getViewModelProvider(fragment);
   }

   public FragmentViewModelProviderA2(LifecycleContextHost owner) {
      super(0);
      this.owner = owner;
   }
}
