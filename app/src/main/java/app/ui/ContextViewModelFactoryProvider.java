/*
 * On each call, resolves the activity from the host's context and returns what
 * AbilityScope.forActivity gives for it, with null passed as the second argument.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelFactoryProvider extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public ContextViewModelFactoryProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return AbilityScope.forActivity(ActivityFragmentUtil.toActivity(owner.getContext()), null);
    }
}
