/*
 * Returns the host's current lifecycle owner only after checking that it is an AssemHost. Any
 * other owner, null included, throws IllegalStateException with the message "Check failed.".
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CheckedOwnerSupplier extends Lambda implements Function0<Object> {

    public final LifecycleContextHost host;

    public CheckedOwnerSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.host.getCurrentLifeCycleOwner();
    }

}
