/*
 * Requires the host's current lifecycle owner to be an AssemHost, raising IllegalStateException
 * for any other owner or for null, and returns that host's default ViewModel provider factory.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerFactoryA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveFactory;

    public OwnerFactoryA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveFactory = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.$this_resolveFactory.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again for the cast, after the instanceof check above.
        return ((AssemHost) this.$this_resolveFactory.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }
}
