/*
 * Returns the default ViewModel provider factory of the host's current lifecycle owner, which must
 * be an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerDefaultFactory extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // A null owner also fails instanceof, so it throws IllegalStateException too.
        if (!($host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The cast depends on the check above; the owner is fetched from the host again for it.
        return ((AssemHost) $host.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
    }

    public CheckedOwnerDefaultFactory(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
