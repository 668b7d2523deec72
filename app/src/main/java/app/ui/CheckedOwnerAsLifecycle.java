/*
 * A zero-argument function that returns the host's current lifecycle owner, but only after
 * confirming that it is an AssemContextHolder. A null owner or any other type throws
 * IllegalStateException.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerAsLifecycle extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            if (!(host
                    .getCurrentLifeCycleOwner() instanceof AssemContextHolder)) {
                throw new IllegalStateException("Check failed.");
            }

            // The owner is read again after the check and returned as a plain LifecycleOwner, with
            // no cast to AssemContextHolder.
            LifecycleOwner owner = 
                    this.host.getCurrentLifeCycleOwner();
            return owner;
        }

        public CheckedOwnerAsLifecycle(final LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
