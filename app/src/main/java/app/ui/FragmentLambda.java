/*
 * Converts the host's current lifecycle owner to a Fragment through ActivityFragmentUtil each time
 * it is invoked, so the result follows whichever owner is current at that call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambda extends Lambda implements Function0 {

    public final LifecycleContextHost host;

    public FragmentLambda(LifecycleContextHost lifecycleContextHost) {
        super(0);
        this.host = lifecycleContextHost;
    }

    @Override
    public Object invoke() {
        LifecycleContextHost receiver = this.host;
        return ActivityFragmentUtil.toFragment(receiver.getCurrentLifeCycleOwner());
    }
}
