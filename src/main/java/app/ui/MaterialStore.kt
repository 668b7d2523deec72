/*
 * Reads celebration data stored in Keva and keeps an in-memory copy of the current user's recent
 * celebration record. Per-user stores are opened by name on each call, with the user id appended,
 * while the fixed-name stores are opened lazily on first use. The cached record and currentKey,
 * the user it was loaded for, are refreshed by ensureRecentCelebrationCache before
 * getTodayCelebrations reads them. Stored JSON that fails to parse comes back as null.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.creative.model.forward.SimpleAweme
import com.ss.android.ugc.aweme.story.celebration.CelebrationExtraParams
import com.ss.android.ugc.aweme.story.celebration.CelebrationRenderedVideo
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.CelebrationMaterialData
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.data.RecentCelebrationData
import java.lang.reflect.Type
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

/**
 * 庆典素材、缓存作品与渲染视频在 Keva 中的读写
 */
object MaterialStore {

    // 最近庆典信息仓库；key 为 userId
    private val recentCelebrationRepo by lazy { Keva.getRepo("celebration_recent") }
    private val celebrationRepo by lazy { Keva.getRepo("celebration_materials") }
    var recentCelebrationData: RecentCelebrationData? = null
    var currentKey: String = ""
    val extraParamsCache = HashMap<String, CelebrationExtraParams>()
    private val extraRepo by lazy { Keva.getRepo("celebration_extra_params") }
    private val videoRepo by lazy { Keva.getRepo("celebration_render_video") }

    fun generateTodayUniqueNum(): String {
        // The key is the decimal millisecond count of local midnight, so every call within the
        // same local day yields the same string.
        val str = todayStartMillis().toString()

        ToolsLog.debug(
            LogTag4.CELEBRATION,
            "CeleMaterialKeva, generateTodayUniqueNum: key = $str"
        )

        return str
    }

    /**
     * Truncates the current time to 00:00:00.000 in the default time zone; for example,
     * 15:42:10.123 today becomes the start of today.
     */
    fun todayStartMillis(): Long {
        val now = Date()
        return Calendar.getInstance().apply {
            time = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }

    fun getMaterialRepo(curUserId: String): Keva =
        Keva.getRepo("celebration_material_$curUserId")

    fun getAwemeCacheRepo(curUserId: String): Keva =
        Keva.getRepo("celebration_material_aweme_cache_$curUserId")

    fun getRecentCelebrationRepo(): Keva = recentCelebrationRepo

    fun getRenderVideoRepo(curUserId: String): Keva =
        Keva.getRepo("celebration_render_video_$curUserId")

    // 用户或日期变化时从 keva 重新读取 `RecentCelebrationData`
    fun ensureRecentCelebrationCache(curUserId: String, keyStr: String) {
        // On the first call the cached record is null, so dateChanged is true as well and the
        // stored record is loaded.
        val isFirstTime = (recentCelebrationData == null)
        val dateChanged: Boolean = (keyStr != recentCelebrationData?.date)
        // A reload happens on a user switch or a new day; otherwise the cached record is kept as
        // it is.
        if (curUserId != currentKey || dateChanged) {
            ToolsLog.debug(
                LogTag4.CELEBRATION,
                "CeleMaterialKeva" + "ensureCacheRecentCeleData: read from keva, isDateChanged = $dateChanged"
            )
            currentKey = curUserId
            val savedString = getRecentCelebrationRepo().getString(currentKey, null)
            val saved: RecentCelebrationData? =
                runCatching { JsonUtils.fromJson(savedString, RecentCelebrationData::class.java) }.getOrNull()
            // With nothing stored or unparsable JSON, a fresh record dated keyStr with an empty
            // concurrent map is used instead.
            recentCelebrationData = saved?.apply {
                // Today's lists are cleared only when the day changed after an earlier load; a
                // first load keeps the stored record unchanged, even its date.
                if (dateChanged && !isFirstTime) {
                    date = keyStr
                    todayCelebration = arrayListOf()
                    readyCelebration = mutableListOf()
                }
            } ?: RecentCelebrationData(null, null, null, ConcurrentHashMap(), keyStr, "", null)
        }
    }

    fun getTodayCelebrations(): MutableList<RawAweme>? {
        val curUserId = ServiceLocator31.getAccountService().curUserId
        val keyStr: String = generateTodayUniqueNum()
        ensureRecentCelebrationCache(curUserId, keyStr)
        return recentCelebrationData?.todayCelebration
    }

    fun getCelebrationMaterial(key: Int, curUserId: String?): CelebrationMaterialData? {
        // A null user id falls back to the signed-in account, so the read still targets a per-user
        // store.
        val cercomUserId = curUserId ?: ServiceLocator31.getAccountService().curUserId
        val repo = getMaterialRepo(cercomUserId)
        val keyStr = key.toString()
        val cache = repo.getString(keyStr, null)
        return try {
            JsonUtils.fromJson(cache, CelebrationMaterialData::class.java)
        } catch (throwable: Throwable) {
            null
        }
    }

    fun getCachedAwemes(key: Int, curUserId: String?): MutableList<RawAweme>? {
        // A null user yields an empty list, while an expired or unreadable cache yields null, so
        // callers can tell the two cases apart.
        val safeUsId = curUserId ?: return mutableListOf()

        val repo = getAwemeCacheRepo(safeUsId)

        val cacheKey = "aweme_cache_time_${safeUsId}_$key"
        // The stored value is an expiry time, and a missing entry reads as 0, so the cache counts
        // as expired; if it holds now plus one hour, reads within that hour succeed.
        val cacheTime = repo.getLong(cacheKey, 0)
        val now = System.currentTimeMillis()
        if (now > cacheTime) return null

        return try {
            // TypeToken keeps the List element type, which is needed for the JSON array to be read
            // as SimpleAweme objects.
            val type: Type = object : TypeToken<List<SimpleAweme>>() {}.type
            val cache = repo.getString(key.toString(), "")
            (JsonUtils.fromJson(cache, type) as List<SimpleAweme>).map { it.toRawAweme() }.toMutableList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Always reads from the signed-in user's store, with the int turned into the key string.
     */
    fun getRenderedVideo(state: Int): CelebrationRenderedVideo? {
        val disId = ServiceLocator31.getAccountService().curUserId
        val repo = getRenderVideoRepo(disId)
        val key = (state).toString()
        val cache = repo.getString(key, null)

        val video = runCatching { JsonUtils.fromJson(cache, CelebrationRenderedVideo::class.java) }.getOrNull()
        ToolsLog.debug(
            LogTag4.CELEBRATION,
            "CeleMaterialKeva, getRenderVideoInfo for celebrationType: $state, hasVideo: ${video != null}"
        )
        return video
    }
}
