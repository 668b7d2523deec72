/*
 * Returns the host's current lifecycle owner, but only after checking that it is an AssemHost; any
 * other owner, null included, ends in an IllegalStateException with the message "Check failed.".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerLambda2 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public CheckedOwnerLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.scope.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.scope.getCurrentLifeCycleOwner();
    }
}
