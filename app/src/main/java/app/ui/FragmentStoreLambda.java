/*
 * Returns the ViewModelStore of the fragment behind the host's current lifecycle owner; the owner
 * is taken at call time, so the store follows whatever owner the host holds when this supplier
 * runs.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentStoreLambda extends Lambda implements Function0 {
    public final LifecycleContextHost scope;

    public FragmentStoreLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.scope = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        LifecycleOwner currentLifeCycleOwner = this.scope.getCurrentLifeCycleOwner();
        return ActivityFragmentUtil.fragmentOf(currentLifeCycleOwner).getViewModelStore();
    }
}
