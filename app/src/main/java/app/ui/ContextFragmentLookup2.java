/*
 * A zero-argument function that reads the host's context each time it is invoked and returns the
 * activity that FragmentUtil.toActivity derives from it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFragmentLookup2 extends Lambda implements Function0 {
        public final LifecycleContextHost host;
        @Override
        public Object invoke() {
            return FragmentUtil.toActivity(host.getContext());
        }

        public ContextFragmentLookup2(LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
