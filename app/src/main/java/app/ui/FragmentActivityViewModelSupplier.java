/*
 * Looks up a registry entry keyed on the host's current fragment: the lifecycle owner becomes a
 * Fragment, and its activity selects ViewModelRegistry2.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentActivityViewModelSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public FragmentActivityViewModelSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity yields null here, so invoke returns null without touching
        // the registry.
        if (activity == null) {
            return null;
        }
        // The activity picks the registry, but the fragment, not the activity, is the owner passed
        // to forOwner.
        return ViewModelRegistry2.of(activity).forOwner(fragment);
    }
}
