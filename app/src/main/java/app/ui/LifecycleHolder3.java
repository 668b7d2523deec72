/*
 * Adapts a supplied Lifecycle into a LifecycleOwner: the constructor stores it and getLifecycle
 * returns that same object, so anything observing through this owner follows the given lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * LifecycleOwner that exposes the Lifecycle it was given.
 */
public final class LifecycleHolder3 implements LifecycleOwner {

    public final Lifecycle lifecycleRegistry;

    public LifecycleHolder3(Lifecycle lifecycleRegistry) {
        this.lifecycleRegistry = lifecycleRegistry;
    }

    @Override
    public final Lifecycle getLifecycle() {
        return this.lifecycleRegistry;
    }
}
