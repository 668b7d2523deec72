/*
 * Returns the ViewModelStore of the activity behind the host's context. The activity is looked up
 * again on each invoke, so the result follows whatever context the host holds at call time.
 */
package app.ui;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContextViewModelStoreSupplierB extends Lambda<Object> implements Function0<Object> {

    public final LifecycleContextHost host;

    public ContextViewModelStoreSupplierB(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        return ActivityFragmentUtil.toActivity(this.host.getContext()).getViewModelStore();
    }

}
