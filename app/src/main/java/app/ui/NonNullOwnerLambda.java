/*
 * Supplies the host's current lifecycle owner and rejects a missing one.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullOwnerLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public NonNullOwnerLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        LifecycleOwner currentLifeCycleOwner = receiver.getCurrentLifeCycleOwner();
        // Only null is rejected here, with IllegalArgumentException, unlike the AssemHost checks
        // in the other owner lambdas. A non-null owner of any type is returned as it is.
        if (currentLifeCycleOwner == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }
}
