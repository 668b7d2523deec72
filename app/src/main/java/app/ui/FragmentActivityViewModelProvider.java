/*
 * Treats the host's current lifecycle owner as a Fragment and returns what the ViewModelRegistry2
 * entry for that fragment's activity provides for the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelProvider extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public FragmentActivityViewModelProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Fragment asFragment = ActivityFragmentUtil.toFragment(owner.getCurrentLifeCycleOwner());
        FragmentActivity activity = asFragment.getActivity();
        // A fragment that is not attached has no activity, so invoke returns null rather than
        // reaching the registry.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.get(activity).provideFor(asFragment);
    }
}
