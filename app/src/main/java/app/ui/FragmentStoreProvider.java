/*
 * Returns the ViewModelStore of the object ActivityFragmentUtil.fromOwner derives from the host's
 * current lifecycle owner; the owner is reread on each invoke, so the store follows owner changes.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentStoreProvider extends Lambda implements Function0 {
    public final LifecycleContextHost $target;

    public FragmentStoreProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$target = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ActivityFragmentUtil.fromOwner(this.$target.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
