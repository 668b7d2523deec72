/*
 * Returns, on each invoke, the view model that the registry for the host's activity keeps for that
 * same activity, after turning the host's context into a FragmentActivity.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelGetter extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.host.getContext());
        // The activity both picks the registry and is the owner whose view model is requested.
        return ViewModelRegistry2.forActivity(activity).viewModelFor(activity);
    }

    public ContextViewModelGetter(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }
}
