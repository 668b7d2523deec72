/*
 * Finds the FragmentActivity behind the host's Context and returns the provider that the
 * ViewModelRegistry2 for that activity gives for it.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProvider22 extends Lambda implements Function0 {
    public final LifecycleContextHost $this_viewModelWithContext;

    public ContextViewModelProvider22(LifecycleContextHost host) {
        super(0);
        this.$this_viewModelWithContext = host;
    }
    @Override
    public Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.$this_viewModelWithContext.getContext());
        // The same activity is both the argument to of and the owner passed to providerFor.
        return ViewModelRegistry2.of(activity).providerFor(activity);
    }
}
