package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentViewModelProviderSupplier extends LambdaBase implements Function0 {
   
   public final LifecycleContextHost host;
   
   @Override
   public Object invoke() {
      Fragment fragment = ActivityFragmentUtil.toFragment(host.getCurrentLifeCycleOwner());
      HostActivity activity = fragment.getActivity();
      // getActivity is null while the fragment is detached; callers then get null instead of a
      // provider.
      if (activity == null) {
         return null;
      }
      return ViewModelRegistry2.of(activity).getProvider(fragment);
   }

   public FragmentViewModelProviderSupplier(LifecycleContextHost host) {
      super(0);
      this.host = host;
   }
}
