/*
 * Each invoke maps the current lifecycle owner to its Fragment through HostResolver and returns
 * the fragment's ViewModelStore, so the store follows the owner present at call time.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class OwnerFragmentViewModelStoreTwo extends LambdaBase implements Function0 {
    public final LifecycleContextHost host;

    public OwnerFragmentViewModelStoreTwo(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        Fragment fragment = HostResolver.toFragment(owner);
        return fragment.getViewModelStore();
    }
}
