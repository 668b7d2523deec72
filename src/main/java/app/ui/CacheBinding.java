/*
 * Base class that attaches a cache registry to search scopes. The first bind call runs initialize
 * once and records the binding in ActiveCacheRegistry. Every call adds the scope to the registry's
 * scope list, without duplicates, and stores a new ScopeBinding for it.
 */
package app.ui;

import java.util.HashMap;

public abstract class CacheBinding<T extends CacheValue> {
    public boolean initialized;

    public final DispatchRegistry<T> cache;

public CacheBinding(DispatchRegistry<T> cache) {
    this.cache = cache;
}

    public abstract void initialize();

    public final void bind(SearchScope scope) {
        if (!this.initialized) {
            this.initialized = true;
            ActiveCacheRegistry.activeBindings.add(this);
            initialize();
        }
        DispatchRegistry<T> dispatchRegistry = this.cache;
        HashMap<SearchScope, ScopeBinding<T>> hashMap = dispatchRegistry.bindings;
        ScopeBinding<T> binding;
        synchronized(dispatchRegistry) {
            if (!dispatchRegistry.scopes.contains(scope)) {
                dispatchRegistry.scopes.add(scope);
            }
            binding = new ScopeBinding<T>(scope, dispatchRegistry);
        }
        // Binding the same scope again replaces its ScopeBinding in the map.
        hashMap.put(scope, binding);
    }
}
