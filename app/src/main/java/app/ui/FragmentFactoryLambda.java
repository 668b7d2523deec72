/*
 * Converts the host's current lifecycle owner with ActivityFragmentUtil.fromOwner and returns what
 * AbilityScope.factoryForOwner gives for it, with null as the second argument; the owner is reread
 * on each invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentFactoryLambda extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public FragmentFactoryLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScope.factoryForOwner(ActivityFragmentUtil.fromOwner(this.$target.getCurrentLifeCycleOwner()), null);
    }
}
