/*
 * A zero-argument function that converts the host's current lifecycle owner to a fragment, reads
 * that fragment's activity, and returns ViewModelProviders2.of(activity).forOwner(fragment).
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityVmLazy extends LambdaBase implements Function0 {

    public final CellHost host;

    @Override
    public Object invoke() {
        Fragment fragment = FragmentUtil.asFragment(
                this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment
                .getActivity();
        // When the fragment has no activity the function returns null, so the provider is built
        // only when an activity is present.
        return activity == null
                ? null
                : ViewModelProviders2.
        of(activity).forOwner(fragment);
    }

    public FragmentActivityVmLazy(CellHost cell) {
        super(0);
        this.host = cell;
    }
}
