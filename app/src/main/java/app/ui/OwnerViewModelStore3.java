/*
 * A zero-argument function that returns the ViewModelStore of the fragment obtained from the
 * host's current lifecycle owner, so view models stored there follow that fragment's scope.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStore3 extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        Fragment fragment = FragmentUtil.asFragment(host.getCurrentLifeCycleOwner());
        return fragment.getViewModelStore();
    }

    public OwnerViewModelStore3(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
