/*
 * A Lifecycle that forwards observer addition and removal to an inner LifecycleRegistry, which it
 * creates for the given holder.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleRegistryWrapper extends Lifecycle {
    public final LifecycleRegistry registry;
    public final Lifecycle.State currentState;

    public LifecycleRegistryWrapper(LifecycleHolder6 holder) {
        // The registry is public and owned by this wrapper. Events moved on it reach the observers
        // added through addObserver.
        this.registry = new LifecycleRegistry(holder);
        this.currentState = this.registry.getCurrentState();
    }

    @Override
    public final void addObserver(LifecycleObserver lifecycleObserver) {
        this.registry.addObserver(lifecycleObserver);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return this.currentState;
    }


    @Override
    public final void removeObserver(LifecycleObserver lifecycleObserver) {
        this.registry.removeObserver(lifecycleObserver);
    }
}
