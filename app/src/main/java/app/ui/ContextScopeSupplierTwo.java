/*
 * Resolves the host's context to a FragmentActivity, gets that activity's ViewModelRegistry2, and
 * returns the entry it gives for the same activity as owner.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextScopeSupplierTwo extends Lambda implements Function0 {
    public final LifecycleContextHost $this_forFragment;

    public ContextScopeSupplierTwo(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.$this_forFragment = lifecycleContextHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is resolved once and reused for both forActivity and forOwner, so both
        // calls see the same activity.
        FragmentActivity activity = ActivityFragmentUtil.toActivity(this.$this_forFragment.getContext());
        return ViewModelRegistry2.forActivity(activity).forOwner(activity);
    }
}
