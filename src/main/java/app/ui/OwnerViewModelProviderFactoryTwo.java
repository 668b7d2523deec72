/*
 * Resolves the current lifecycle owner to its Fragment at call time and hands that fragment, plus
 * a null second argument, to AbilityScope.forFragment, returning the result unchanged.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelProviderFactoryTwo extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerViewModelProviderFactoryTwo(LifecycleContextHost host) {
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
