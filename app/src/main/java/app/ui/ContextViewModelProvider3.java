/*
 * Returns what the activity's ViewModelRegistry2 entry provides for that same activity, looking
 * the activity up from the host's context each time invoke runs.
 */
package app.ui;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextViewModelProvider3 extends Lambda implements Function0 {

    public final LifecycleContextHost owner;

    public ContextViewModelProvider3(LifecycleContextHost lifecycleContextHost) {
        super(0);
        owner = lifecycleContextHost;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = ActivityFragmentUtil.toActivity(owner.getContext());
        // The activity both selects the registry and is the target, so it is resolved once into a
        // local.
        return ViewModelRegistry2.get(activity).provideFor(activity);
    }
}
