/*
 * A zero-argument function that converts the host's current lifecycle owner to a fragment and
 * returns that fragment's ViewModelStore, looking both up again on each invocation.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelStoreAlt extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        Fragment fragment = FragmentUtil.
                asFragment(host.getCurrentLifeCycleOwner());
        return fragment.getViewModelStore();
    }

    public OwnerViewModelStoreAlt(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
