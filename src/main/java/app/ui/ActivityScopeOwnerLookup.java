/*
 * Looks up the AbilityRegistry scope for the host's current lifecycle owner, which must be an
 * AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeOwnerLookup extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ActivityScopeOwnerLookup(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // A null owner, or one that is not an AssemHost, throws IllegalStateException before any
        // lookup.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        SearchTreeEntry scope = null;
        // The owner is read again here; scope stays null if this second read is not an AssemHost,
        // so invoke can still return null.
        if (owner instanceof AssemHost) {
            scope = AbilityRegistry.getScope((AssemHost) owner);
        }
        return scope;
    }
}
