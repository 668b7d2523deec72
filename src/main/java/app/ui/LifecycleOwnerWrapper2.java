/*
 * Lifecycle owner that delegates to a lifecycle state, returning the value of that state's
 * ownerLifecycle lazy as its lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerWrapper2 implements LifecycleOwner {

    public final LifecycleState state;

    public LifecycleOwnerWrapper2(LifecycleState SafLifecycleRegistry) {
        this.state = SafLifecycleRegistry;
    }

    @Override
    public Lifecycle getLifecycle() {
        return (Lifecycle) state.ownerLifecycle.getValue();
    }
}
