/*
 * A zero-argument function that checks that the host's current lifecycle owner is an
 * AssemContextHolder and returns the ability host that AbilityResolver.getScope yields for it. A
 * null or differently typed owner throws IllegalStateException before any lookup is made.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedLifecycleOwnerVm extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        if (!(host.getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
            throw new IllegalStateException("Check failed.");
        }
        // The owner is fetched again after the check; only if this second read is an
        // AssemContextHolder is it resolved, otherwise the result is null.
        LifecycleOwner currentLifecycleOwner = host.getCurrentLifeCycleOwner();
        AbilityHost abilityHost = null;
        if (currentLifecycleOwner instanceof AssemContextHolder) {
            abilityHost = currentLifecycleOwner != null ? AbilityResolver.getScope((AssemContextHolder) currentLifecycleOwner) : null;
        } else {
            abilityHost = null;
        }
        return abilityHost;
    }

    public CheckedLifecycleOwnerVm(LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
