/*
 * Supplies the view model store of the fragment taken from the host's current lifecycle owner, so
 * view models resolved with it belong to that fragment rather than its activity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public FragmentViewModelStoreLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        return ActivityFragmentUtil.toFragment(receiver.getCurrentLifeCycleOwner()).getViewModelStore();
    }
}
