/*
 * A zero-argument function that returns the ViewModelStore of the host's current lifecycle owner
 * after checking that the owner is an AssemContextHolder. A null owner or any other type throws
 * IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerViewModelStore2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read again and cast to AssemContextHolder so that its store can be returned
        // directly.
        AssemContextHolder owner = (AssemContextHolder) this.host.getCurrentLifeCycleOwner();
        return owner.getViewModelStore();
    }

    public CheckedOwnerViewModelStore2(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
