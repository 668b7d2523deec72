/*
 * Returns what AbilityScope.factoryForActivity yields for the object
 * ActivityFragmentUtil.toActivity derives from the host's context, with null as the second
 * argument; the lookup is repeated on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ContextFactoryLambda extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public ContextFactoryLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityScope.factoryForActivity(ActivityFragmentUtil.toActivity(this.$target.getContext()), null);
    }
}
