/*
 * Resolves the host's context to its activity on each invoke and returns the scope that
 * AbilityScope.scopeOf gives for that activity, passing null as the second argument.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelFactorySupplier extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public ContextViewModelFactorySupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return AbilityScope.scopeOf(ActivityFragmentUtil.toActivity(this.host.getContext()), null);
    }

}
