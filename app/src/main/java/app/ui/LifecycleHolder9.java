/*
 * Lazily creates one LifecycleRegistry owned by this object, so events pushed through handleEvent
 * and observers added through getLifecycle share the same registry.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHolder9 implements LifecycleOwner {

    /**
     * Public and replaceable; whichever registry is stored here is the one both methods use.
     */
    public LifecycleRegistry lifecycleRegistry;

    public void handleEvent(Lifecycle.Event event) {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        lifecycleRegistry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = new LifecycleRegistry(this);
        }
        return lifecycleRegistry;
    }
}
