/*
 * Lazily resolves a view model for the host's activity: each invoke turns the host's context into
 * a FragmentActivity, then asks ViewModelRegistry2 for that activity's view model, so nothing is
 * looked up until the function is called.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelProviderSupplier extends Lambda implements Function0 {
    public final LifecycleContextHost $this_buildViewModelProvider;

    public ActivityViewModelProviderSupplier(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_buildViewModelProvider = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.$this_buildViewModelProvider.getContext());
        return ViewModelRegistry2.from(activity).getViewModel(activity);
    }
}
