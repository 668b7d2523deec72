/*
 * A zero-argument function that returns the host's current lifecycle owner and rejects null. The
 * owner is read once, so the checked value is the same one that is returned.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullLifecycleOwner4 extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            LifecycleOwner lifecycleOwner = this.host.getCurrentLifeCycleOwner();
            // A null owner throws IllegalArgumentException instead of being returned, so callers
            // never receive null from this function.
            if (lifecycleOwner == null) {
                throw new IllegalArgumentException(
                         "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
            }
            return  lifecycleOwner;
        }

        public NonNullLifecycleOwner4(LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
