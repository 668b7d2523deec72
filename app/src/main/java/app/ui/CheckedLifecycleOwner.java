/*
 * Returns the host's current lifecycle owner, but only when that owner is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwner extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // A null owner also fails instanceof, so both null and non-AssemHost owners reach the
        // IllegalStateException.
        if ($host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return $host.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }

    public CheckedLifecycleOwner(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
