/*
 * Requires the host's current lifecycle owner to be an AssemHost, then reads it again and returns
 * the result of RegistryOwner.nullOrOwnerRegistry for it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OptionalOwnerViewModel extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // Null or non-AssemHost owners stop here with an IllegalStateException before any registry
        // lookup.
        if (!($host.getCurrentLifeCycleOwner() instanceof AssemHost)) {
            throw new IllegalStateException("Check failed.");
        }
        LifecycleOwner currentLifeCycleOwner = $host.getCurrentLifeCycleOwner();
        boolean isAssemHost = currentLifeCycleOwner instanceof AssemHost;
        // This stays null unless the re-read owner is an AssemHost; in that case the lookup's
        // result is returned as it is, even if that result is null.
        OwnerRegistry registry = null;
        if (isAssemHost) {
            AssemHost assemHost = (AssemHost) currentLifeCycleOwner;
            if (assemHost != null) {
                registry = RegistryOwner.nullOrOwnerRegistry(assemHost);
            }
        }
        return registry;
    }

    public OptionalOwnerViewModel(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
