/*
 * Answers boolean flags by key through FileUtils5 and keeps the answers in one shared map. The
 * async path stores results through FlagResultCallback, and the sync path writes every fresh
 * lookup into the map.
 */
package app.ui

object FlagCache {
    val cache = mutableMapOf<String, Boolean>()


    /**
     * 查询
     */
    fun queryFlag(key: String?, shouldCache: Boolean, callback: (Boolean) -> Unit) {
        // A null key answers false at once and is never cached.
        if (key == null) {
            callback(false)
            return
        }
        // With caching on, a stored value answers without a query; otherwise the query always
        // runs.
        if (shouldCache && cache.containsKey(key)) {
            callback(cache[key] == true)
            return
        }
        FileUtils5.queryAsync(FlagResultCallback(key, callback), key, true)
    }

    /**
     * 检查
     */
    fun checkFlag(key: String?, shouldCache: Boolean): Boolean {
        if (key == null) return false

        // 如果需要缓存，优先检查缓存
        val result = if (shouldCache) {
            cache.getOrPut(key) {
                FileUtils5.isEnabled(key)
            }
        } else {
            // Even without caching, the fresh value overwrites the map, so later cached lookups
            // see it.
            FileUtils5.isEnabled(key).also {
                cache[key] = it
            }
        }
        return result
    }

}
