/*
 * A zero-argument function that returns the host's current lifecycle owner. It reads the owner
 * once and returns that same value after checking it.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NonNullLifecycleOwnerAlt extends Lambda implements Function0 {
        public final LifecycleContextHost host;

        @Override
        public Object invoke() {
            LifecycleOwner lifecycleOwner = 
                    host.getCurrentLifeCycleOwner();
            // When the host has no current owner this throws IllegalArgumentException, so a null
            // owner never reaches code that uses the result.
            if (lifecycleOwner == null) {
                throw new IllegalArgumentException(
                         "when using VMScope.Custom, we don't allows you to use null lifecycleOwner.");
            }
           return lifecycleOwner;
        }

        public NonNullLifecycleOwnerAlt(final LifecycleContextHost cell) {
            super(0);
            this.host = cell;
        }
}
