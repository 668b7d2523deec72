/*
 * A zero-argument function that returns the host's current lifecycle owner converted to a fragment
 * by FragmentUtil.asFragment, reading the owner anew on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerFragment extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            return FragmentUtil.asFragment(this.host.getCurrentLifeCycleOwner());
        }

        public OwnerFragment(LifecycleContextHost host) {
            super(0);
            this.host = host;
        }
}
