/*
 * A zero-argument function that requires the host's current lifecycle owner to be an
 * AssemContextHolder and then returns that holder's ability host from AbilityResolver.getScope. A
 * null owner also fails the first check, because instanceof is false for null, so it throws
 * IllegalStateException rather than returning null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerResolver extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is read a second time, so if it is no longer an AssemContextHolder at this
        // point the function returns null instead of throwing.
        LifecycleOwner currentLifecycleOwner = host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        if (currentLifecycleOwner instanceof AssemContextHolder) {
            abilityHost = currentLifecycleOwner != null ? AbilityResolver.getScope((AssemContextHolder) currentLifecycleOwner) : null;
        } else {
            abilityHost = null;
        }
        return abilityHost;
    }

    public CheckedLifecycleOwnerResolver(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
