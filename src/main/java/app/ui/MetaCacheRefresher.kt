/*
 * Keeps UpdatePackageCache.cache in step with meta-cache updates, holding only packages whose
 * channel is listed under their access key in accessMap.
 */
package app.ui

import com.bytedance.geckox.model.UpdatePackage
import java.util.concurrent.ConcurrentHashMap

class MetaCacheRefresher(private val accessMap: Map<String, Set<String>>) : MetaCacheListener {
    override fun onCacheUpdate(method: Int, from: String, packageList: List<UpdatePackage>?) {
        if (accessMap.isEmpty() || packageList.isNullOrEmpty()) return
        when {
            // Methods 3, 6 and 7 add or overwrite entries in the current cache. This check comes
            // first, so for them the from value is ignored.
            method in listOf(3, 6, 7) -> {
                packageList.filter { accessMap[it.accessKey]?.contains(it.channel) == true }
                    .forEach {
                        UpdatePackageCache.cache[ResourceKey(it.accessKey, it.channel)] = it
                    }

            }

            from == "gecko_ng_meta_cache_update" -> {
                // Updates from this source replace the whole cache with a fresh map holding only
                // the matching packages.
                val cacheMap = ConcurrentHashMap<ResourceKey, UpdatePackage>()
                packageList.filter { accessMap[it.accessKey]?.contains(it.channel) == true }
                    .forEach {
                        cacheMap[ResourceKey(it.accessKey, it.channel)] = it
                    }
                UpdatePackageCache.cache = cacheMap
            }

        }
    }
}
