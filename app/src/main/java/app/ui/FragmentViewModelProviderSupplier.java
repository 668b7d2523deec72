/*
 * Resolves a fragment-scoped view model lazily: invoke turns the host's current lifecycle owner
 * into a Fragment, takes that fragment's activity, and asks the activity's ViewModelRegistry2 for
 * the fragment's view model.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProviderSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildViewModelProvider;

    public FragmentViewModelProviderSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildViewModelProvider = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_buildViewModelProvider.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity has no registry to ask, so the supplier yields null instead
        // of a view model.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.from(activity).getViewModel(fragment);
    }
}
