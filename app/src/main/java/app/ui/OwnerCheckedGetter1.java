/*
 * Returns the host's current lifecycle owner only after confirming that it is an AssemHost, so
 * callers can depend on that type.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerCheckedGetter1 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_lifecycleHostAssert;

    public OwnerCheckedGetter1(LifecycleContextHost $this_lifecycleHostAssert) {
        super(0);
        this.$this_lifecycleHostAssert = $this_lifecycleHostAssert;
    }
    @Override
    public Object invoke() {
        boolean isAssemHost;
        if (this.$this_lifecycleHostAssert.getCurrentLifeCycleOwner() instanceof AssemHost) {
            isAssemHost = true;
        } else {
            isAssemHost = false;
        }
        // Any other owner throws IllegalStateException with the message Check failed. A null owner
        // fails the same way, because instanceof is false for null.
        if (!isAssemHost) {
            throw new IllegalStateException("Check failed.");
        }
        return this.$this_lifecycleHostAssert.getCurrentLifeCycleOwner();
    }
}
