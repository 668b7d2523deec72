/*
 * Returns the host's current lifecycle owner for the custom view-model scope, and refuses to
 * continue when no owner is set.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class CustomLifecycleOwner extends Lambda implements Function0 {
    public final LifecycleContextHost $this_vmLazy;

    public CustomLifecycleOwner(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_vmLazy = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$this_vmLazy.getCurrentLifeCycleOwner();
        // A null owner is rejected with IllegalArgumentException rather than returned, so a caller
        // of invoke never receives null.
        if (currentLifeCycleOwner != null) {
            return currentLifeCycleOwner;
        }
        "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
        throw new IllegalArgumentException(
                "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
    }
}
