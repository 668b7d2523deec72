/*
 * Returns the ViewModelStore of the fragment that the host's current lifecycle owner converts to.
 * The owner is read again on each invoke, so the result follows changes of owner.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentViewModelStoreSupplier2 extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public FragmentViewModelStoreSupplier2(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toFragment(this.host.getCurrentLifeCycleOwner()).getViewModelStore();
    }

}
