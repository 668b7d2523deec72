/*
 * Treats the host's current lifecycle owner as a Fragment. It then looks up that fragment's entry
 * in the ViewModelRegistry2 of the activity the fragment is attached to. The fragment is passed as
 * owner, and its activity picks the registry.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentScopeSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public FragmentScopeSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_forFragment.getCurrentLifeCycleOwner());
        FragmentActivity activity = fragment.getActivity();
        // A fragment that is not attached to an activity has no activity here, so null is returned
        // instead of a registry entry.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.forActivity(activity).forOwner(fragment);
    }
}
