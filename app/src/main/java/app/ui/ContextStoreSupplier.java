/*
 * A zero-argument function that returns the ViewModelStore of the activity derived from the host's
 * context. View models kept there are therefore scoped to that activity rather than to any
 * fragment.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextStoreSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        FragmentActivity fragmentActivity = 
                FragmentUtil.toActivity(this.host.getContext());
        return fragmentActivity.getViewModelStore();
    }

    public ContextStoreSupplier(final LifecycleContextHost cell) {
        super(0);
        this.host = cell;
    }
}
