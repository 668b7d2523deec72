/*
 * Keeps one LiveModelHolder per model class and reports the current models to hooks. The
 * constructor makes a store and a ViewHolderBinding per bound class, the binding writing into the
 * store, then makes each store redispatch on change; lookups lock the ScopeCache and may add
 * stores lazily.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.OnLifecycleEvent

class ModelRegistry3(val host: RegistryHost, val key: String, val tag: String, binding: Map<out Class<*>, IBottomPanelNotifyItem>, val hooks: List<IBottomPanelNotifyInvoker>, val extras: Map<Class<*>, Any>) {
    val stores = HashMap<Class<*>, LiveModelHolder<*>>()
    val factories = HashMap<Class<*>, ViewHolderBinding<*>>()
    val listeners = HashMap<Class<*>, List<ModelWriter>>()
    val owners = HashSet<LifecycleOwner>()
    val provider: ScopeCache

    init {
        binding.forEach { (modelType, binding) ->
            val liveDataHolder = LiveModelHolder<Any>(binding)
            val viewHolderBinding = ViewHolderBinding<Any>(binding, { model ->
                liveDataHolder.liveData.value = model
            })
            stores[modelType] = liveDataHolder as LiveModelHolder<*>
            factories[modelType] = viewHolderBinding as ViewHolderBinding<*>
        }
        // Sends the initial model list to the hooks before any store observer is attached.
        dispatchHooks()
        stores.forEach { (_, value) ->
            value.liveData.observeForever(FunctionObserver4 {
                dispatchHooks()
            })
        }
        provider = ScopeCache(ModelLookup(this))
    }

    fun dispatchHooks() {
        val payload = ListUtils.toList(stores.entries.map {
            Pair(it.key as Class<*>, it.value.model)
        })
        hooks.forEach { it.onRegistered(key, tag, payload) }
    }

    fun <A> getModel(c: Class<A>): A? {
        val store = synchronized(provider) {
            provider.lookup.findStore(c)
        }
        return store?.model
    }

    fun createWriterPair(ei: EventInfo): WriterPair {
        val store = synchronized(provider) {
            provider.lookup.findOrCreateStore(ei.sourceType as Class<Any>)
        }
        var liveData: LiveData<*> = store.liveData
        // Each event wraps the current LiveData in a mapped one; the returned lambdas read the
        // variable later, so they see the last mapped LiveData.
        for (event in ListUtils.toList(ei.eventInfo)) {
            liveData = LiveDataMapper.map(liveData, TransformAdapter(event))
        }
        return WriterPair({ liveData }, { liveData.value })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onLifecycleDestroy() {
        // Removal is by tag and happens only once every tracked owner is destroyed; with an empty
        // owners set all() is true, so it always removes.
        if (owners.all { it.lifecycle.currentState == Lifecycle.State.DESTROYED }) {
            (host.registries as HashMap<String, *>).remove(tag)
        }
    }
}
