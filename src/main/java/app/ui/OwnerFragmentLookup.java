/*
 * Converts the host's current lifecycle owner to a Fragment through HostResolver and returns it,
 * so callers get whatever the resolver yields for the owner at call time.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentLookup extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerFragmentLookup(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        Fragment fragment = HostResolver.toFragment(owner);
        return fragment;
    }
}
