/*
 * Returns the ViewModelStore of the host's current owner after checking that it is an AssemHost,
 * so the cast that follows is guarded. An owner of any other type, or null, throws
 * IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreSupplier2 extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public OwnerViewModelStoreSupplier2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

}
