/*
 * Returns the host's current lifecycle owner and turns a null owner into an
 * IllegalArgumentException whose message names VMScope.Custom.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwner2 extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public NonNullLifecycleOwner2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$target.getCurrentLifeCycleOwner();
        // The owner is read once into a local, so the value checked for null is the same object
        // that is returned, even if the host's owner changes between reads.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        String message = "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException(message.toString());
    }
}
