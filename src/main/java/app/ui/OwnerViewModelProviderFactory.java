/*
 * Maps the host's current lifecycle owner to a Fragment and returns AbilityScope.forFragment for
 * it, with null as the second argument; the lookup is repeated on every invoke.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProviderFactory extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerViewModelProviderFactory(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        Fragment fragment = HostResolver.toFragment(owner);
        return AbilityScope.forFragment(fragment, null);
    }
}
