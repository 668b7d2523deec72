/*
 * Caches strings in memory over a lazily opened Keva repository; misses read through without
 * filling the map, and writes update both.
 */
package app.ui

import com.bytedance.keva.Keva
import java.util.concurrent.ConcurrentHashMap

class KevaCache(
    val repoName: String
) {
    private val keva by lazy { Keva.getRepo(repoName) }
    private val cache = ConcurrentHashMap<String, String>()

    fun getCachedString(key: String): String? =
        cache.getOrElse(key) { keva.getString(key, null) }

    fun storeString(key: String, value: String) {
        cache[key] = value
        keva.storeString(key, value)
    }
}
