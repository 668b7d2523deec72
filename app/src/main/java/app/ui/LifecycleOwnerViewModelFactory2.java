package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A zero-argument function that converts the host's current lifecycle owner to a fragment and
 * returns the result of AbilityScope.ofFragment for that fragment, passing null as the second
 * argument.
 */
public final class LifecycleOwnerViewModelFactory2 extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return AbilityScope.ofFragment(
                FragmentUtil.asFragment(host.getCurrentLifeCycleOwner()), null);
    }

    public LifecycleOwnerViewModelFactory2(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
