/*
 * Returns the view model store of the host's current lifecycle owner, accepting only an AssemHost;
 * a different owner, or none at all, makes invoke throw IllegalStateException with "Check
 * failed.". The owner is read on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemHostViewModelStoreSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildViewModelStore;

    public AssemHostViewModelStoreSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildViewModelStore = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.$this_buildViewModelStore.getCurrentLifeCycleOwner() instanceof AssemHost) {
            return ((AssemHost) this.$this_buildViewModelStore.getCurrentLifeCycleOwner()).getViewModelStore();
        }
        throw new IllegalStateException("Check failed.".toString());
    }
}
