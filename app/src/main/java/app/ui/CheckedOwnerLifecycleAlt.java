/*
 * A zero-argument function that returns the host's current lifecycle owner after checking that it
 * is an AssemContextHolder. It throws IllegalStateException when the owner is null or of another
 * type.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerLifecycleAlt extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            if (!(host.getCurrentLifeCycleOwner()
                    instanceof AssemContextHolder)) {
                throw new IllegalStateException("Check failed.");
            }
            // The returned value comes from a second call to the host, not from the value that was
            // checked.
            LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
            return  owner;
        }

        public CheckedOwnerLifecycleAlt(final LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
