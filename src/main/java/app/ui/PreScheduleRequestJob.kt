/*
 * Calls the broadcast room API for the pre-schedule stream and turns every outcome into a
 * PreScheduleResult holding data, log id and a code. When data arrives, it can also be copied to a
 * per-user memory cache and to a file, each behind its own flag, before the result is stored on
 * the cache.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.startlive.LiveTryModeUseTTLHSplitSetting
import com.bytedance.android.livesdkapi.host.IHostUser
import webcast.api.creator.PreScheduleStream

/**
 * Requests the pre-schedule stream and keeps the outcome on the cache.
 */
class PreScheduleRequestJob(
    private val cache: PreScheduleCache,
    private val expMemoryCache: Boolean,
    private val expCacheToFile: Boolean
) {
    suspend fun request(): PreScheduleResult {
        val res = try {
            // The request mode is 1 when the split setting is enabled, otherwise 0.
            val mode = if (LiveTryModeUseTTLHSplitSetting.enable()) 1L else 0L
            val response = ApiProvider.getInstance().broadcastRoomApi().preScheduleStream(mode)
            val data: PreScheduleStream? = if (response != null) response.data else null
            if (data != null) {
                Logger.info("PreScheduleRequest", "requestAsync")
                // A successful result carries code 0, and a missing log id becomes an empty
                // string.
                val result = PreScheduleResult(data, response?.logId ?: "", 0)
                if (expMemoryCache) {
                    Logger.info("PreScheduleRequest", "storeMemoryCacheData")
                    val userId = ServiceLocator.resolve(IHostUser::class.java).curUserId
                    PreScheduleCache.memoryCache.put(userId, result)
                }
                if (expCacheToFile) {
                    Logger.info("PreScheduleRequest", "storeFileCacheData")
                    CacheStore.saveToFile(data, "live_pre_schedule_stream_response")
                }
                result
            } else {
                // A response without data yields code -1 and an empty log id, and nothing is
                // cached.
                PreScheduleResult(null, "", -1)
            }
        } catch (e: Throwable) {
            // An API exception keeps its log id and error code, a CronetException gives its
            // cronetError, and anything else gives -1.
            when (e) {
                is ApiException2 -> PreScheduleResult(null, e.logId ?: "", e.errorCode)
                is CronetException -> PreScheduleResult(null, "", e.cronetError)
                else -> PreScheduleResult(null, "", -1)
            }
        }
        // Successes and failures alike become the cache's latest result.
        cache.lastResult = res
        return res
    }
}
