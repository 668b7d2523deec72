/*
 * Supplies the host's current lifecycle owner, but only when it is an AssemHost. Any other owner
 * makes invoke throw IllegalStateException, and so does null, because instanceof is false for
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerChecker extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleOwnerChecker(final LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        if (!(host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }

        return host.getCurrentLifeCycleOwner();
    }
}
