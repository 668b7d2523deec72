/*
 * Returns the host's current lifecycle owner and insists that one is present.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullCustomOwnerTwo extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public NonNullCustomOwnerTwo(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner t = this.host.getCurrentLifeCycleOwner();

        // When the owner is null, invoke fails with IllegalArgumentException, whose message says
        // VMScope.Custom needs a non-null lifecycle owner.
        if (t == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException(
                            ("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString()));
        }

        // Unlike the AssemHost checks in this package, any non-null LifecycleOwner type is
        // accepted here.
        return t;
    }
}
