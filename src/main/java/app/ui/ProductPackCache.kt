/*
 * Holds LabelWithItems entries in two lazily created concurrent maps, one keyed by id and one by
 * each alias. putPack stores the same entry under the id and under every alias. getPack reads only
 * the alias map, so an id alone finds nothing unless it is also one of the aliases. clearAll logs
 * both sizes and empties both maps.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

class ProductPackCache : ProductCacheStore {
    // 惰性创建
    val packsByAlias: DeferredValue<ConcurrentHashMap<String, LabelWithItems>> =
        LazyFactory.lazy { ConcurrentHashMap<String, LabelWithItems>() }
    val packsByKey: DeferredValue<ConcurrentHashMap<String, LabelWithItems>> =
        LazyFactory.lazy { ConcurrentHashMap<String, LabelWithItems>() }

    override fun clearAll() {
        // 上报清理前的缓存大小
        val aliasSize = packsByAlias.value.size
        val keySize = packsByKey.value.size
        packsByAlias.value.clear()
        packsByKey.value.clear()
        DebugLogger.logEvent(CacheSizeEvent(aliasSize, keySize))
    }

    override fun getPack(identifier: String): LabelWithItems? {
        return packsByAlias.value[identifier]
    }

    override fun putPack(id: String, aliases: List<String>) {
        val entry = LabelWithItems(id, aliases)
        // The lock covers only putPack, so other putPack calls see the id and alias writes
        // together. getPack and clearAll do not lock, and a repeated alias overwrites the entry
        // stored earlier.
        synchronized(this) {
            packsByKey.value[id] = entry
            aliases.forEach { alias ->
                packsByAlias.value[alias] = entry
            }
        }
        // 上报写入内容
        DebugLogger.logEvent { "putPack id: $id, aliases: $aliases" }
    }
}
