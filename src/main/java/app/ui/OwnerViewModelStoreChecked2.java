/*
 * Supplies the AssemHost owner's ViewModelStore and reads the owner from the host on every invoke.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerViewModelStoreChecked2 extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerViewModelStoreChecked2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // The instanceof test rejects null as well as other owner types, so invoke throws
        // IllegalStateException for both.
        if ((owner instanceof AssemHost)) {
            return ((AssemHost) this.host.getCurrentLifeCycleOwner()).getViewModelStore();
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
