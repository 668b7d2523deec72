/*
 * Returns the host's current lifecycle owner and rejects null with an IllegalArgumentException
 * whose message names the VMScope.Custom mode.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullLifecycleOwnerSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public NonNullLifecycleOwnerSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        // The owner is fetched once into a local, so the null check and the returned value refer
        // to the same object.
        LifecycleOwner lifecycleOwner = this.host.getCurrentLifeCycleOwner();
        if (lifecycleOwner != null) {
            return lifecycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        // A null owner always ends here; no fallback owner is supplied.
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
