/*
 * Looks up the registry entry keyed by the fragment behind the host's current lifecycle owner,
 * within the registry of that fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityProvider extends BaseLambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public FragmentActivityProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = ActivityFragmentUtil.toFragment(this.$this_vmLazy.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // Returns null rather than failing when the fragment reports no activity, so callers must
        // handle a null result.
        if (activity == null) {
            return null;
        }
        return ViewModelRegistry.of(activity).get(fragment);
    }
}
