/*
 * Supplies the host's current lifecycle owner and throws IllegalArgumentException when there is
 * none, so callers of this lambda never receive a null owner.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullOwnerA extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveOwner;

    public NonNullOwnerA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveOwner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        // A single read keeps the value that is checked identical to the value that is returned.
        LifecycleOwner currentLifeCycleOwner = this.$this_resolveOwner.getCurrentLifeCycleOwner();
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
