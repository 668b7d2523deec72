/*
 * A minimal LifecycleOwner whose state comes only from the public registry, so callers move it
 * through states by updating that registry directly.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class LifecycleHost3 implements LifecycleOwner {

    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
