/*
 * Returns the host's current lifecycle owner, but only when that owner is an AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerCheck extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public LifecycleOwnerCheck(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        // The owner is read twice, so the value returned comes from the second read; any other
        // owner, null included, ends in IllegalStateException.
        if (this.$this_vmLazy.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.$this_vmLazy.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
