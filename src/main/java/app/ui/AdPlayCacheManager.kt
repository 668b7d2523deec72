/*
 * Restores a persisted ad and its playback state from the Keva repository at most once per process
 * through the flag, clears the stored values, and hands them to the upload executor.
 */
package app.ui

import app.lambda.AdCacheRunnable
import Y.ConsumerDispatcher2
import com.bytedance.keva.Keva

/**
 * 上次广告的轻量化缓存，缓存只会被消费一次
 */
object AdPlayCacheManager {

    @JvmField
    var wasCacheRead: Boolean = false

    /**
     * Volatile, so a consumption recorded on one thread is seen by later callers on other threads.
     */
    @JvmField
    @Volatile
    var isCacheConsumed: Boolean = false

    /**
     * The repository is opened only when keva is first read.
     */
    @JvmField
    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("ttad_cache") }

    @JvmStatic
    val keva: Keva
        get() = kevaLazy.value

    @JvmField
    val dispatcher: ConsumerDispatcher2 = ConsumerDispatcher2(0)

    @JvmStatic
    fun restoreCachedAd() {
        // 确保只消费一次缓存
        if (isCacheConsumed) {
            return
        }

        // 读取cached_aweme_raw_ad
        val rawCachedJson = keva.getString("cached_aweme_raw_ad", "")
        // A missing or empty string returns without setting the consumed flag, so a later call can
        // still try again.
        if (rawCachedJson.isNullOrEmpty()) {
            return
        }

        // 读取其他必要参数
        val playOrder = keva.getLong("play_order", 0L)
        val duration = keva.getLong("play_duration", -1L)
        val launchType = keva.getInt("launch_type", 1)
        val currentPos = keva.getInt("current_position", 0)
        val videoNums = keva.getInt("video_nums", 0)

        val schedulerState = hashMapOf<String, Any>(
            "duration" to duration,
            "launch_type" to launchType,
            "current_position" to currentPos,
            "play_order" to playOrder,
            "video_nums" to videoNums
        )
        // 重置缓存为默认值
        keva.storeString("cached_aweme_raw_ad", "")
        keva.storeLong("play_duration", -1L)
        keva.storeLong("play_order", 0L)
        keva.storeInt("launch_type", 1)
        keva.storeInt("current_position", 0)
        keva.storeInt("video_nums", 0)
        // 标记缓存已消费
        isCacheConsumed = true

        // The raw JSON and the collected state map are processed off the calling thread, after the
        // flag is set.
        EventTracker43.getUploadExecutor()
            .execute(AdCacheRunnable(schedulerState, rawCachedJson, 0))
    }
}
