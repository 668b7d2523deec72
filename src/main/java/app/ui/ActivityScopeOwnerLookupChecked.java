/*
 * Returns the search-tree scope that AbilityRegistry holds for the current lifecycle owner, after
 * requiring the owner to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ActivityScopeOwnerLookupChecked extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public ActivityScopeOwnerLookupChecked(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        // This guard throws IllegalStateException("Check failed.") for null or any other owner
        // type.
        if (!(this.host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // Starts as null and is replaced only when the freshly read owner passes the AssemHost
        // test, so a null result is possible.
        SearchTreeEntry scope = null;
        if (owner instanceof AssemHost) {
            scope = AbilityRegistry.getScope((AssemHost) owner);
        }
        return scope;
    }
}
