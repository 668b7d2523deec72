/*
 * Returns a ViewModelRegistry2 provider for the fragment made from the host's current lifecycle
 * owner. The fragment's activity selects which registry is used.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider1 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_viewModelByFragment;

    public FragmentViewModelProvider1(LifecycleContextHost host) {
        super(0);
        this.$this_viewModelByFragment = host;
    }
    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_viewModelByFragment.getCurrentLifeCycleOwner());
        FragmentActivity hostActivity = fragment.getActivity();
        // getActivity is null while the fragment is not attached to an activity; in that case no
        // provider is built and invoke returns null, which callers must handle.
        if (hostActivity != null) {
            return ViewModelRegistry2.of(hostActivity).providerFor(fragment);
        }
        return null;
    }
}
