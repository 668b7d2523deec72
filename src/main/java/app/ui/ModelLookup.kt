/*
 * Finds per-class model stores in a ModelRegistry3's stores map, creating missing ones on demand.
 */
package app.ui

class ModelLookup(val host: ModelRegistry3) : StoreLookup {
    override fun <T> findStore(c: Class<T>): LiveModelHolder<T>? {
        return host.stores[c] as LiveModelHolder<T>?
    }

    override fun <T> findOrCreateStore(c: Class<T>): LiveModelHolder<T> {
        var store = host.stores[c] as LiveModelHolder<T>?
        if (store == null) {
            store = LiveModelHolder<T>()
            // A new store gets a permanent observer, so each change reruns the registry's
            // dispatchHooks, as for stores made at init.
            store.liveData.observeForever(FunctionObserver4 { host.dispatchHooks() })
            host.stores[c] = store
        }
        return store
    }
}
