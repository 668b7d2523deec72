/*
 * Keeps a registry of FallbackHolder handlers and a string-keyed LRU cache of CacheInfo, and
 * routes dispatched keys to a CacheRefresher. register configures a fresh holder through a
 * receiver lambda and checks it before storing it. dispatch takes one cache snapshot and hands it,
 * with the fallback map wrapped in a FlowContext, to the refresher for each matching handler.
 */
package app.ui

class ExperimentSettings3 {
    companion object {
        val notifyKeys = LazyFactory2.create {
            emptySet<String>()
        }
        val fetchKeys = LazyFactory2.create {
            emptySet<String>()
        }
        val syncKeys = LazyFactory2.create {
            emptySet<String>()
        }
        val ignoreKeys = LazyFactory2.create {
            emptySet<String>()
        }
        val retryKeys = LazyFactory2.create {
            emptySet<String>()
        }
        val resetKeys = LazyFactory2.create {
            emptySet<String>()
        }
    }

    val capacity: Int = 16

    val cacheLazy = LazyFactory2.create {
        LruCache13<String, CacheInfo>(capacity)
    }
    val handlers: LazyValue<MutableList<FallbackHolder>> = LazyFactory2.create {
        mutableListOf<FallbackHolder>()
    }
    val enabledLazy = LazyFactory2.create { true }
    val refresher = CacheRefresher(this)
    val extraLazy = LazyFactory2.create { Any() }

    val cache: LruCache13<String, CacheInfo>
        get() = cacheLazy.value

    /** 使用函数进行钩子注册 */
    fun register(func: FallbackHolder.() -> Unit) {
        val holder = FallbackHolder()
        holder.func()
        val list = handlers.value
        // A holder whose operator is still -1 raises IllegalStateException and is not added;
        // operator 4 also needs a non-null value.
        check(holder.operator != -1) { "func must has value" }
        if (holder.operator == 4) {
            checkNotNull(holder.value)
        }
        list.add(holder)
    }

    /** 广播消息 */
    fun dispatch(key: String, fallback: Map<String, Any?>) {
        // Touches the flag so it is initialized; the result is not checked.
        enabledLazy.value
        val fallbackArg = FlowContext(fallback)
        val currentCache = cache.snapshot()
        handlers.value.forEach {
            val predicate = it.shardMap
            // Handlers with no shardMap, or with an operator other than 4, are skipped.
            if (predicate != null && (predicate as (String) -> Boolean).invoke(key) && it.operator == 4) {
                refresher.invoke(fallbackArg, key, currentCache, it)
            }
        }
    }

}
