/*
 * Supplies the host's current lifecycle owner, but only when that owner is an AssemHost; any other
 * owner, null included, makes invoke throw IllegalStateException with the message "Check failed.".
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemHostOwnerSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildOwner;

    public AssemHostOwnerSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildOwner = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_buildOwner.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.$this_buildOwner.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
