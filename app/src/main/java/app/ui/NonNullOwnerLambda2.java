/*
 * Returns the host's current lifecycle owner, and rejects a null owner with an
 * IllegalArgumentException saying VMScope.Custom needs a lifecycle owner; any non-null owner
 * passes through whatever its type.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullOwnerLambda2 extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public NonNullOwnerLambda2(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        // The owner is read once into a local, so the null check and the returned value refer to
        // the same object.
        if (currentLifeCycleOwner == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }
}
