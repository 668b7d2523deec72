/*
 * Detects repeated deeplink URIs for each type, checking first an in-memory map and then a string
 * array kept in a key-value repo. Each repeat is reported as a find_repeat_deeplink event tagged
 * with where it was found.
 */
package app.ui

import com.bytedance.keva.Keva

object RepeatDeeplinkCache {

    val kevaLazy = LazyFactory2.lazy { Keva.getRepo("biz_deeplink") }
    val shortLinkMapLazy = LazyFactory2.lazy { mutableMapOf<String, Boolean>() }
    val insertVideoMapLazy = LazyFactory2.lazy { mutableMapOf<String, Boolean>() }

    @JvmStatic
    fun record(type: DeeplinkType, uri: String) {
        // A URI is marked in memory before the disk check, so a second call in the same process
        // reports "mem" even when the first call found it on disk.
        val cache = if (type == DeeplinkType.SHORT_LINK) shortLinkMapLazy.value else insertVideoMapLazy.value
        if (uri in cache) {
            reportRepeat(type, "mem", uri)
            return
        } else {
            cache[uri] = true
        }
        val list = if (type == DeeplinkType.SHORT_LINK) "short_link" else "insert_video"
        val kevaInstance = kevaLazy.value as Keva
        val origin = kevaInstance.getStringArray(list, emptyArray())
        val arr = when {
            // A new URI is appended to the stored array; for example, origin [a, b] plus c is
            // stored as [a, b, c].
            origin.isEmpty() -> arrayOf(uri)
            uri in origin -> {
                reportRepeat(type, "disk", uri)
                return
            }
            origin.size < 10 -> {
                origin.copyOf(origin.size + 1).apply {
                    set(lastIndex, uri)
                }
            }
            else -> (origin.toList() + uri).toTypedArray()
        }
        (kevaLazy.value as Keva).storeStringArray(list, arr)
    }

    @JvmStatic
    fun reportRepeat(type: DeeplinkType, cacheType: String, uri: String) {
        EventTracker43.trackEventAll("find_repeat_deeplink", ParamsBuilder().apply {
            putSanitized("type", type.toString())
            putSanitized("cache_type", cacheType)
            putSanitized("uri", uri)
        }.params)
    }

}
