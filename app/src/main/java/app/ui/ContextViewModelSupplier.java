/*
 * Zero-argument function that turns the host's current Context into a FragmentActivity, then looks
 * up ViewModelRegistry2 for that activity.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public ContextViewModelSupplier(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        FragmentActivity activityFragment = ActivityFragmentUtil.toActivity(this.host.getContext());
        // The activity is used twice, once to select the registry and once as the owner given to
        // forOwner.
        return ViewModelRegistry2.of(activityFragment).forOwner(activityFragment);
    }
}
