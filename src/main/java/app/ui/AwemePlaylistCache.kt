/*
 * Keeps two process-wide caches keyed by a unique key: one maps aid strings to parsed Aweme
 * objects, the other maps id strings to cached items. cacheAwemeList clears the key's entry, reads
 * the "awemeList" JSON string from params and refills the entry with each parsed Aweme.
 * cacheCollectionList clears the key's collection entry, reads the "collectionList" JSON id list
 * and passes the ids that parse as Long to preloadVideos. Both methods cast params to HashMap.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.minidrama.common.preload.MiniDramaVideoApi

/** 剧集缓存池：缓存剧集的 aweme 列表 */
object AwemePlaylistCache {

    /** uniqueKey → (id → 缓存项) */
    val collectionCache: Lazy<MutableMap<String, Map<String, Any?>>> =
        lazy { LinkedHashMap() }

    /** uniqueKey → (aid → Aweme) */
    val awemeCache: Lazy<MutableMap<String, MutableMap<String, Aweme>>> =
        lazy { LinkedHashMap() }

    private val gson: Lazy<Gson?> = lazy { Gson() }

    /**
     * 解析并缓存剧集视频列表
     *
     * 使用 Map<aid, Aweme> 存储，方便按 aid 快速查找。
     *
     * @param uniqueKey 缓存键
     * @param params 包含 awemeList JSON 的参数
     */
    @JvmStatic
    fun cacheAwemeList(uniqueKey: String, params: Map<*, *>) {
        // Removing first means a missing or unparsable input leaves no earlier list behind for
        // this key.
        awemeCache.value.remove(uniqueKey)

        // The cast throws ClassCastException if params is any other Map type.
        val awemeListJson: String = (params as HashMap<*, *>).get("awemeList") as? String
            ?: run {
                log("awemeList is null for uniqueKey=$uniqueKey")
                return
            }
        val g = gson.value ?: return

        // getOrPut creates a fresh LinkedHashMap after the removal above, so entries keep JSON
        // order and a duplicate aid keeps the later Aweme.
        val map = awemeCache.value.getOrPut(uniqueKey) { LinkedHashMap() }
        val type = object : TypeToken<List<Aweme?>?>() {}.getType()
        val awemeList: List<Aweme> = GsonProtectorUtils.fromJson(g, awemeListJson, type)

        // An Aweme without an aid is skipped and only logged.
        awemeList.forEachIndexed { index, aweme ->
            val aid = aweme.aid
            if (aid != null) {
                map[aid] = aweme
                log("Parsed aweme, aid=${aid}")
            } else {
                log("Failed to parse aweme at index=${index};")
            }
        }
    }

    /** 解析剧集 id 列表，预加载尚未缓存的视频 */
    @JvmStatic
    fun cacheCollectionList(uniqueKey: String, params: Map<*, *>) {
        collectionCache.value.remove(uniqueKey)

        val collectionList: String? = (params as HashMap<*, *>).get("collectionList") as? String
        if (collectionList == null || !collectionList.isValid()) {
            log("No collectionId found for uniqueKey=$uniqueKey")
            return
        }

        val g = gson.value ?: return

        val type = object : TypeToken<List<String?>?>() {}.getType()
        val parsedIds: List<String> = GsonProtectorUtils.fromJson(g, collectionList, type)
        if (parsedIds.isEmpty()) {
            log("No parsedIds found for uniqueKey=$uniqueKey")
            return
        }

        val existingAwemeIds = collectionCache.value[uniqueKey]
            ?.keys
            ?.map { it.toLongOrNull() }
            .orEmpty()
            .filterNotNull()
        // Non-numeric ids are dropped, so ["12","x","7"] gives [12, 7].
        val preloadIds = parsedIds
            .map { it.toLongOrNull() }.filterNotNull()
            .filter { it !in existingAwemeIds }
        // No preload request is made when no numeric ids remain.
        if (preloadIds.isEmpty()) return

        MiniDramaVideoApi.API.preloadVideos(preloadIds, CastIntegerProtector.parseInt("1")) {
        }
    }

    /** 诊断信息只在此拼接，不对外输出 */
    private fun log(message: String) {
    }
}
