/*
 * Zero-argument function that returns the host's current lifecycle owner, but only if it is an
 * AssemHost.
 */
package app.ui;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerTypeCheckGetter extends Lambda<Object> implements Function0<Object> {
    public final LifecycleContextHost host;
    public LifecycleOwnerTypeCheckGetter(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public Object invoke() {
        // A null owner also fails instanceof, so both null and non-AssemHost owners throw
        // IllegalStateException here.
        if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again rather than reused from the check.
        return host.getCurrentLifeCycleOwner();
    }
}
