/*
 * A zero-argument function that returns the default view-model factory of the host's current
 * lifecycle owner. It first checks that the owner is an AssemContextHolder and throws
 * IllegalStateException when it is null or of another type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerDefaultFactoryAlt extends LambdaBase implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The cast applies to a second read of the owner and relies on the type check just
        // performed.
        AssemContextHolder owner = (AssemContextHolder) this.host.getCurrentLifeCycleOwner();
        return owner.getDefaultViewModelProviderFactory();
    }

    public CheckedOwnerDefaultFactoryAlt(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
