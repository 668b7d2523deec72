/*
 * A zero-argument function that checks the scope's current lifecycle owner. It then reads the
 * owner again, casts it to AssemHost and returns its ViewModelStore.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Returns the ViewModelStore of the current lifecycle owner, which must be an AssemHost.
 */
public final class LifecycleOwnerViewModelStoreC extends LambdaBase
        implements Function0 {

    public final LifecycleContextHost scope;

    public LifecycleOwnerViewModelStoreC(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        if (!(scope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            // A null owner is rejected here too, because instanceof is false for null.
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner owner = scope.getCurrentLifeCycleOwner();
        // The cast relies on the second read still returning an AssemHost; otherwise it throws
        // ClassCastException.
        return ((AssemHost) owner).getViewModelStore();
    }
}
