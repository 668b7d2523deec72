/*
 * Supplies the host's current lifecycle owner and refuses to supply null, so callers of this
 * supplier get a LifecycleOwner or an exception.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleOwnerSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public LifecycleOwnerSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleOwner lifecycleOwner = this.host.getCurrentLifeCycleOwner();
        if (lifecycleOwner != null) {
            return lifecycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        // A missing owner is reported as an IllegalArgumentException instead of being returned as
        // null, and the message names VMScope.Custom as the case this covers.
        throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
