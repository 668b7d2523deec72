/*
 * Returns the host's current lifecycle owner, but only after confirming that it is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public CheckedOwnerLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // A null owner also fails the instanceof test, so both null and non-AssemHost owners throw
        // IllegalStateException.
        if (!(receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        return receiver.getCurrentLifeCycleOwner();
    }
}
