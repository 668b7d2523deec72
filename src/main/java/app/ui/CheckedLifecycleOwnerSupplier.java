/*
 * Returns the host's current lifecycle owner only when it is an AssemHost; any other owner ends in
 * IllegalStateException("Check failed.").
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedLifecycleOwnerSupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public CheckedLifecycleOwnerSupplier(LifecycleContextHost lifecycleContextHost) {
        this.host = lifecycleContextHost;
        super(0);
    }

    @Override
    public Object invoke() {
        // instanceof is false for null, so a missing owner throws as well.
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.host.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }
}
