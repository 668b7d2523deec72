/*
 * Returns the ViewModelStore of the host's current lifecycle owner and requires that owner to be
 * an AssemHost.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreChecked extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerViewModelStoreChecked(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // A null owner or one that is not an AssemHost throws IllegalStateException("Check
        // failed."); no fallback store is returned.
        if ((owner instanceof AssemHost)) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
