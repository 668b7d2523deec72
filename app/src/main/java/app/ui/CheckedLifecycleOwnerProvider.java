/*
 * Supplies the host's current lifecycle owner as a no-argument Kotlin function, but only when that
 * owner is an AssemContextHolder; otherwise invoke throws IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerProvider  extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        // The host is asked for its owner twice, once for the check and once for the return. A
        // null owner fails instanceof and reaches the throw.
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemContextHolder) {
            return this.host.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    public CheckedLifecycleOwnerProvider(LifecycleContextHost cellHost) {
        super(0);
        this.host = cellHost;
    }
}
