/*
 * Looks up the ability scope entry for the host's current owner, which must be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerCastLambda extends LambdaBase implements Function0 {

    public final LifecycleContextHost host;

    public OwnerCastLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // Null and non-AssemHost owners throw here. The owner is then read again, and if that
        // second read is not an AssemHost, the result is null rather than an exception.
        if (!(receiver.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.".toString());
        }
        LifecycleOwner lifecycleOwner = receiver.getCurrentLifeCycleOwner();
        AssemHost assemHost = lifecycleOwner instanceof AssemHost ? (AssemHost) lifecycleOwner : null;
        SearchTreeEntry searchTreeEntry = null;
        if (assemHost != null) {
            // AbilityRegistry.getScope supplies the entry that is returned for the host.
            searchTreeEntry = AbilityRegistry.getScope(assemHost);
        }
        return searchTreeEntry;
    }
}
