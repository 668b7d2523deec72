/*
 * Caches sticker preparers from the story social event sticker service, keyed per request and
 * scoped to the signed-in account. Each getOrCreateSticker call compares the current user id with
 * cachedUserId. On a change, every cached preparer is cancelled and the map is cleared before the
 * lookup.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.sticker.api.service.IStorySocialEventStickerService
import java.util.Calendar
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

object CelebrationStickerCache {

    /**
     * Read once when the object initialises, then updated only on an account switch.
     */
    var cachedUserId = AppRuntime.getAccountUserServiceImpl().curUserId
    val stickerCacheHolder = lazy { ConcurrentHashMap<String, StorySocialEventPreparer?>() }
    fun getTodayStartMillis(): Long {
        val date = Date()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /**
     * The map is created on first access through the lazy holder.
     */
    val stickerCache : ConcurrentMap<String, StorySocialEventPreparer?>
            by stickerCacheHolder

    /**
     * 缓存 StorySocialEventPreparer，缓存 key 按「类型 + uid + celebrationStartTime + friendInfoJson」生成，
     * 切换账号时取消并清空全部缓存。
     * @param type 贴纸类型
     * @param context 用于创建 Controller 时的 Context
     * @param celebrationStartTime 纪念开始时间，作为 key 组成部分
     * @param uid 作为 key 组成部分
     * @param friendInfoJson 作为 key 组成部分
     * @return Pair(isNewlyCreated, controller)，Controller 可能为 null 当 service 不可用
     */
    fun getOrCreateSticker(
        type: Int,
        context: Context?,
        celebrationStartTime: Long?,
        uid: String?,
        friendInfoJson: String?,
    ): Pair<Boolean, StorySocialEventPreparer?> {
        if (AppRuntime.getAccountUserServiceImpl().curUserId != cachedUserId) {
            cachedUserId = AppRuntime.getAccountUserServiceImpl().curUserId
            stickerCache.forEach {
                it.value?.cancel(false)
            }
            stickerCache.clear()
        }
        // The parts are joined without separators. A null uid adds nothing, while a null start
        // time or JSON adds "null", so type 1, uid "42" and start 1700 give "1421700null".
        val key = "$type${uid.orEmpty()}$celebrationStartTime${friendInfoJson}"
        val cached = stickerCache[key]
        if (cached != null) {
            return false to cached
        }
        val controller = pluggableSpi(IStorySocialEventStickerService::class.java)
            ?.createController(type, context)
        // A null controller is not cached, so the next call with the same key tries again and
        // reports true again.
        if (controller != null) {
            stickerCache[key] = controller
        }
        return true to controller
    }

}
