/*
 * Zero-argument function that finds the registry of the current fragment's host activity and
 * returns that registry's entry for the fragment itself.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelSupplierB2 extends LambdaBase implements Function0 {
   public final LifecycleContextProvider owner;

   @Override
   public final Object invoke() {
      Fragment fragment = ActivityFragmentUtil.toFragment(this.owner.getCurrentLifeCycleOwner());
      HostActivity activity = fragment.getActivity();
      // A fragment with no activity yields null instead of a registry lookup.
      return activity == null ? null : ViewModelRegistry2.forActivity(activity).forOwner(fragment);
   }

   public FragmentViewModelSupplierB2(LifecycleContextProvider owner) {
      super(0);
      this.owner = owner;
   }
}
