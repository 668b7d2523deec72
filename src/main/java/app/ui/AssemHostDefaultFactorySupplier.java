/*
 * Returns the default view model provider factory of the host's current lifecycle owner, which
 * must be an AssemHost; any other owner, null included, makes invoke throw IllegalStateException
 * with the message "Check failed.".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemHostDefaultFactorySupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildFactory;

    public AssemHostDefaultFactorySupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildFactory = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_buildFactory.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$this_buildFactory.getCurrentLifeCycleOwner()).getDefaultViewModelProviderFactory();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
