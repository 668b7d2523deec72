/*
 * Returns the host's current lifecycle owner and rejects a null owner with an
 * IllegalArgumentException whose message ties the rule to VMScope.Custom.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwner extends Lambda implements Function0 {
    public final LifecycleContextHost $host;

    @Override
    public Object invoke() {
        // The owner is read once into a local, so the null test and the return see the same value.
        LifecycleOwner currentLifeCycleOwner = $host.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        // Only a null owner reaches this line; any non-null owner of any type is returned above.
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }

    public NonNullLifecycleOwner(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$host = lifecycleContextHost;
    }
}
