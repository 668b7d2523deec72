/*
 * Returns the host's current lifecycle owner after checking that it is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerLifecycleProvider extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public OwnerLifecycleProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        boolean assemHostBoolean = owner.getCurrentLifeCycleOwner() instanceof AssemHost;
        // Any other owner, null included, fails the instanceof test and throws
        // IllegalStateException "Check failed."; otherwise the owner is read a second time for the
        // return.
        if (!assemHostBoolean) {
            throw new IllegalStateException("Check failed.");
        }
        return owner.getCurrentLifeCycleOwner();
    }
}
