/*
 * A zero-argument function that checks that the host's current lifecycle owner is an
 * AssemContextHolder and then returns that owner's ViewModelStore. If the check fails,
 * IllegalStateException is thrown before any store is read.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerViewModelStoreAlt extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The second read of the owner is cast on the strength of the check that has just passed.
        AssemContextHolder owner = (AssemContextHolder) this.host.getCurrentLifeCycleOwner();
        return owner.getViewModelStore();
    }

    public CheckedOwnerViewModelStoreAlt(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
