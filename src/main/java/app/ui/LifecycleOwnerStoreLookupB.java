/*
 * A zero-argument function that first requires the scope's current lifecycle owner to be an
 * AssemHost. It then reads the owner a second time and returns AbilityRegistry.getScope for it, or
 * null when that second read is not an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

/**
 * Requires the current lifecycle owner to be an AssemHost and returns its scope
 * from AbilityRegistry.
 */
public final class LifecycleOwnerStoreLookupB extends LambdaBase
        implements Function0 {

    public final LifecycleContextHost scope;

    public LifecycleOwnerStoreLookupB(LifecycleContextHost scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = scope.getCurrentLifeCycleOwner();
        if (!(owner instanceof AssemHost)) {
            // A null owner ends here as well, because instanceof is false for null.
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner lifecycleOwner = scope.getCurrentLifeCycleOwner();
        SearchTreeEntry result;
        // This tests the second read, so the null branch is reached only if the owner changed
        // between the two calls.
        if (!(lifecycleOwner instanceof AssemHost)) {
            result = null;
        } else {
            AssemHost host = (AssemHost) lifecycleOwner;
            result = (host != null) ? AbilityRegistry.getScope(host) : null;
        }
        return result;
    }
}
