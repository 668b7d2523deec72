/*
 * Finds the fragment behind the host's current lifecycle owner and returns the scope that its
 * activity's ViewModelScopes gives for that fragment, or null while the fragment has no activity.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityViewModelLambda2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost scope;

    public FragmentActivityViewModelLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        Fragment fragment = ActivityFragmentUtil.fragmentOf(currentLifeCycleOwner);
        HostActivity activity = fragment.getActivity();
        // Fragment.getActivity is null while the fragment is not attached, so no scope is built
        // then and the caller gets null.
        if (activity == null) {
            return null;
        }
        return ViewModelScopes.of(activity).scopeFor(fragment);
    }
}
