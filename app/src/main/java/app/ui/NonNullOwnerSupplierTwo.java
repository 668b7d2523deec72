/*
 * Returns the host's current lifecycle owner and refuses null. The owner is read only once, so the
 * value that is checked is the same value that is returned.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullOwnerSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public NonNullOwnerSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.$this_forFragment.getCurrentLifeCycleOwner();
        // A null owner is rejected with IllegalArgumentException. Its message says that a null
        // lifecycle owner is not allowed with VMScope.Custom.
        if (currentLifeCycleOwner == null) {
            "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.".toString();
            throw new IllegalArgumentException("when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
        }
        return currentLifeCycleOwner;
    }
}
