/*
 * A zero-argument function that returns the activity FragmentUtil.toActivity derives from the
 * host's context, resolving the context again on every invocation.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ContextFragmentLookupAlt extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            return  FragmentUtil.toActivity(this.host.getContext());
        }

        public ContextFragmentLookupAlt(LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
