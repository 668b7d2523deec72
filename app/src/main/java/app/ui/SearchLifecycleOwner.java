/*
 * Singleton LifecycleOwner that exposes one shared static LifecycleRegistry.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class SearchLifecycleOwner implements LifecycleOwner {
    public static final SearchLifecycleOwner instance = new SearchLifecycleOwner();
    /**
     * Declared after instance because static fields initialise in textual order; moved above it,
     * the registry would receive a null owner.
     */
    public static final LifecycleRegistry registry = new LifecycleRegistry(instance);

    @Override
    public final Lifecycle getLifecycle() {
        return registry;
    }
}
