/*
 * Throws IllegalStateException unless the host's current lifecycle owner is an AssemHost, then
 * returns that owner.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerLazy extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        if (!($host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read from the host again here rather than reusing the value that was
        // checked.
        return $host.getCurrentLifeCycleOwner();
    }

    public CheckedLifecycleOwnerLazy(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
