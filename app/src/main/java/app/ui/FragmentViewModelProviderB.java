/*
 * Fetches a view model for the fragment behind the host's current lifecycle owner, using the
 * registry of that fragment's activity.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProviderB extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment not attached to an activity yields null instead of a view model, so callers
        // must handle null.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.forActivity(activity).getViewModel(fragment);
    }

    public FragmentViewModelProviderB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
