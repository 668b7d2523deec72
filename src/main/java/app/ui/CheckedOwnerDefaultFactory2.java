/*
 * A zero-argument function that requires the host's current lifecycle owner to be an
 * AssemContextHolder and returns that holder's default view-model factory. A null owner or any
 * other type throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerDefaultFactory2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again and cast; the cast depends on the check above having just
        // passed for the same host.
        AssemContextHolder owner = (AssemContextHolder) this.host.getCurrentLifeCycleOwner();
        return owner.getDefaultViewModelProviderFactory();
    }

    public CheckedOwnerDefaultFactory2(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
