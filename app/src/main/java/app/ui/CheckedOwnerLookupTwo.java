/*
 * Returns the host's current lifecycle owner after requiring it to be an AssemHost, and fails with
 * IllegalStateException("Check failed.") otherwise.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckedOwnerLookupTwo extends Lambda implements Function0 {
    public final LifecycleContextHost host;

    public CheckedOwnerLookupTwo(LifecycleContextHost host) {
        super(0);
        this.host = host;
    }

    @Override
    public Object invoke() {
        LifecycleOwner owner = this.host.getCurrentLifeCycleOwner();
        // A null owner is not an instance of anything, so it takes the throwing branch.
        if ((owner instanceof AssemHost)) {
            // The owner is fetched again from the host rather than taken from the checked local.
            return this.host.getCurrentLifeCycleOwner();
        } else {
            throw new IllegalStateException("Check failed.");
        }
    }
}
