/*
 * Converts the host's current lifecycle owner to a fragment and returns the registry that
 * ViewModelProviders2 holds for that fragment, found through the fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelSupplier2 extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public FragmentActivityViewModelSupplier2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment with no activity yields null instead of a registry, so callers must handle
        // null.
        if (activity == null) {
            return null;
        }
        return ViewModelProviders2.get(activity).getRegistry(fragment);
    }

}
