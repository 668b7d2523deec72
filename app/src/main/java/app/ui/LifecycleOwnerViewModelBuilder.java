/*
 * A zero-argument function that treats the host's current lifecycle owner as a fragment via
 * FragmentUtil.asFragment and returns what AbilityScope.ofFragment builds for it, with null as the
 * second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerViewModelBuilder extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        return AbilityScope.ofFragment(
                FragmentUtil.asFragment(this.host.getCurrentLifeCycleOwner()), null);
    }

    public LifecycleOwnerViewModelBuilder(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
