/*
 * LifecycleOwner whose registry is already STARTED once constructed, and changes only if a caller
 * updates the public lifecycleRegistry.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ComponentLifecycleOwner implements LifecycleOwner {
    public final LifecycleRegistry lifecycleRegistry;
    public ComponentLifecycleOwner() {
        LifecycleRegistry registry = new LifecycleRegistry(this);
        // Set before the constructor returns, so observers added later get the create and start
        // events at once.
        registry.setCurrentState(Lifecycle.State.STARTED);
        lifecycleRegistry = registry;
    }
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
