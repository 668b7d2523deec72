/*
 * Looks up the registry of the activity behind the host's context and asks it for the entry owned
 * by that same activity.
 */
package app.ui;


import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextVmLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public ContextVmLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        // The activity is resolved once and used both to pick the registry and as its owner key,
        // so the two always match.
        FragmentActivity hostActivity = ActivityFragmentUtil.toActivity(receiver.getContext());
        return ViewModelRegistry2.get(hostActivity).forOwner(hostActivity);
    }
}
