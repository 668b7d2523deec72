/*
 * Returns the view model that the host activity's registry keeps for the fragment that is the
 * host's current lifecycle owner.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelGetter extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached has no activity, so invoke returns null and skips the
        // registry lookup.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.forActivity(activity).viewModelFor(fragment);
    }

    public FragmentViewModelGetter(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
