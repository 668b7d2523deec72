/*
 * Returns the scope that AbilityRegistry.getScope gives for the host's current lifecycle owner,
 * after requiring that owner to be an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleOwnerViewModelProvider extends LambdaBase implements Function0 {

    public final LifecycleContextHost owner;

    public LifecycleOwnerViewModelProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        Object currentLifeCycleOwner = owner.getCurrentLifeCycleOwner();
        boolean assemHostBoolean = currentLifeCycleOwner instanceof AssemHost;
        // An owner that is not an AssemHost, null included, throws IllegalStateException "Check
        // failed." here.
        if (!assemHostBoolean) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner lcOwner = owner.getCurrentLifeCycleOwner();
        // The owner is read again; if it is no longer an AssemHost at this second read, invoke
        // returns null rather than throwing.
        AssemHost parentAh = lcOwner instanceof AssemHost ? (AssemHost) lcOwner : null;
        if (parentAh == null) {
            return null;
        }
        return AbilityRegistry.getScope(parentAh);
    }
}
