/*
 * Gets the SearchTreeEntry scope that AbilityRegistry.getScope gives for the host's current
 * lifecycle owner, which must be an AssemHost, else IllegalStateException is thrown.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleScopeSupplier extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleScopeSupplier(LifecycleContextHost host2) {
        this.host = host2;
        super(0);
    }

    @Override
    public Object invoke() {
        SearchTreeEntry scope;
        if (this.host.getCurrentLifeCycleOwner() instanceof AssemHost) {
            LifecycleOwner currentLifeCycleOwner = this.host.getCurrentLifeCycleOwner();
            // The owner is read again and checked again; if that second read is not an AssemHost,
            // the result is null rather than an exception.
            AssemHost assemHost = currentLifeCycleOwner instanceof AssemHost ? (AssemHost) currentLifeCycleOwner : null;
            scope = assemHost != null ? AbilityRegistry.getScope(assemHost) : null;
            return scope;
        }
        throw new IllegalStateException("Check failed.");
    }
}
