/*
 * Fetches a view model for the activity behind the host's context, which is resolved afresh on
 * every call.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProviderA extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.host.getContext());
        // The same activity picks the registry and is passed as the owner.
        return ViewModelRegistry2.forActivity(activity).getViewModel(activity);
    }

    public ContextViewModelProviderA(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
