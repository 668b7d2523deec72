/*
 * Returns the ViewModelStore of the activity reached from the host's context, resolved afresh on
 * each invoke, so the store follows whatever context the host holds at that moment.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreProvider extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public ContextViewModelStoreProvider(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        return ActivityFragmentUtil.toActivity(owner.getContext()).getViewModelStore();
    }
}
