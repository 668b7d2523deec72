/*
 * Hands back the host's current lifecycle owner only when it is an AssemHost; any other owner
 * throws IllegalStateException, and a null owner does too, because instanceof is false for null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerProvider extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public CheckedOwnerProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$target.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return this.$target.getCurrentLifeCycleOwner();
        }
        throw new IllegalStateException("Check failed.");
    }
}
