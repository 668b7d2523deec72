/*
 * Turns the host's context into a FragmentActivity on each invoke and returns the registry entry
 * that ViewModelRegistry2 holds for that activity acting as its own host.
 */
package app.ui;



import kotlin.jvm.internal.Lambda;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;

public final class ActivityProviderB extends Lambda implements Function0 {
    public final LifecycleContextHost $this_resolveActivityProvider;

    public ActivityProviderB(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_resolveActivityProvider = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.$this_resolveActivityProvider.getContext());
        // The activity picks the registry and is also the host passed to forHostActivity, so both
        // lookups refer to one activity.
        return ViewModelRegistry2.forActivity(activity).forHostActivity(activity);
    }
}
