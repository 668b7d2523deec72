/*
 * Resolves the host's lifecycle owner to a Fragment, then asks the registry built for that
 * fragment's activity for the entry keyed by the fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ActivityFragmentViewModelLookup extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ActivityFragmentViewModelLookup(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        Fragment fragment = HostResolver.toFragment(owner);
        // When the fragment has no activity, invoke returns null and skips the registry.
        HostActivity activity = fragment.getActivity();
        if (activity != null) {
            return ViewModelRegistry2.of(activity).forOwner(fragment);
        } else {
            return null;
        }
    }
}
