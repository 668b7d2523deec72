/*
 * Converts the host's current lifecycle owner to a Fragment and returns what
 * AbilityScope.forFragment gives for it, with null as the second argument, on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerViewModelFactoryProvider3 extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public OwnerViewModelFactoryProvider3(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.forFragment(ActivityFragmentUtil.toFragment(owner.getCurrentLifeCycleOwner()), null);
    }
}
