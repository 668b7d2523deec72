/*
 * A zero-argument function that returns the ViewModelStore of the FragmentActivity obtained from
 * the host's context. The activity is looked up again on each call, so no store is cached.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelStore4 extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        FragmentActivity fragmentActivity = FragmentUtil.toActivity(this.host.getContext());
        return fragmentActivity.getViewModelStore();
    }

    public ContextViewModelStore4(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
