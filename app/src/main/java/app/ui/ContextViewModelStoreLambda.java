/*
 * Supplies the view model store of the activity behind the host's context, so view models resolved
 * with it belong to that activity's store, not a fragment's.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStoreLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public ContextViewModelStoreLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        return ActivityFragmentUtil.toActivity(receiver.getContext()).getViewModelStore();
    }
}
