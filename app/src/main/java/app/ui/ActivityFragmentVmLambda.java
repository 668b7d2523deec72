/*
 * Supplies, on each call, a view model lookup scoped to the host's current fragment. The lookup
 * goes through the registry of the activity that holds that fragment.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFragmentVmLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public ActivityFragmentVmLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        Fragment fragment = ActivityFragmentUtil.toFragment(receiver.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment that has no activity at this moment yields null instead of a registry lookup.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.get(activity).forOwner(fragment);
    }
}
