/*
 * Resolves the host's current owner to a Fragment and returns the ViewModelRegistry2 entry for
 * that fragment, reached through the activity that hosts it.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProviderA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveFragmentProvider;

    public FragmentProviderA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveFragmentProvider = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_resolveFragmentProvider.getCurrentLifeCycleOwner());
        // getActivity is null while the fragment is not attached to an activity. In that case the
        // lambda returns null instead of failing, so callers must allow for a null result.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry2.forActivity(activity).forFragment(fragment);
    }
}
