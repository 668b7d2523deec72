/*
 * Requires the host's current lifecycle owner to be an AssemHost and returns it. Any other owner,
 * null included, raises IllegalStateException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCastA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveOwner;

    public OwnerCastA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveOwner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        if (!(this.$this_resolveOwner.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        return this.$this_resolveOwner.getCurrentLifeCycleOwner();
    }
}
