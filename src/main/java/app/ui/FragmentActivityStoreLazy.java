/*
 * A zero-argument function that takes the host's current lifecycle owner as a fragment and returns
 * ViewModelProviders2.of(activity).forOwner(fragment) for the fragment's activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityStoreLazy extends LambdaBase implements Function0 {

    public final CellHost host;

    @Override
    public Object invoke() {
        Fragment fragment = FragmentUtil.asFragment(this.host.getCurrentLifeCycleOwner());
        HostActivity activity = fragment.getActivity();
        // A fragment with no activity yields null here instead of an exception, so callers must
        // handle a null result.
        return activity == null ? null : ViewModelProviders2.
                of(activity).forOwner(fragment);
    }

    public FragmentActivityStoreLazy(CellHost cell) {
        super(0);
        this.host = cell;
    }
}
