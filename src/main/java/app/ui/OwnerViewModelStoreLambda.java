/*
 * Returns the view model store of the host's current owner, and only an AssemHost owner is
 * accepted.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreLambda extends LambdaBase implements Function0 {

    public final LifecycleContextHost host;

    public OwnerViewModelStoreLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // Both a null owner and an owner of another type throw IllegalStateException before the
        // cast is reached.
        if (!(receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return ((AssemHost) receiver.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
