/*
 * Zero-argument function that fetches the host's current lifecycle owner on each call and returns
 * it, throwing IllegalArgumentException if it is null.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class NonNullLifecycleOwnerGetter extends Lambda<LifecycleOwner> implements Function0<LifecycleOwner> {
    public final LifecycleContextHost host;
    public NonNullLifecycleOwnerGetter(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }
    @Override
    public LifecycleOwner invoke() {
        // The owner is read once into a local, so the null check and the returned value refer to
        // the same object.
        LifecycleOwner nn = host.getCurrentLifeCycleOwner();
        if (nn == null) {
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        } else return nn;
    }
}
