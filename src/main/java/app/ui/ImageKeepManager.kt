/*
 * Tracks image references kept alive per key and releases them, closing each CloseableReference
 * when its entry is dropped. The settings are read once at init. releaseKeep only acts when
 * enablePreloadKeep is true and the image is a CacheKey already in keepMap.
 */
package app.ui

import android.os.Looper
import com.ss.android.ugc.aweme.ecommerce.image.EcomImgPreloadKeepOptData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

object ImageKeepManager {
    private val keepMap = ConcurrentHashMap<String, KeepImageData>()

    private val keepKeys = HashSet<String>()

    val enablePreloadKeep: Boolean

    val delayReleaseTime: Int

    val trackKeepCount: Int

    /**
     * The key is stored as toString(); passing justClear = false also cancels the entry's job.
     */
    fun removeKeep(uniqueKey: Any, justClear: Boolean = true) {
        keepMap.remove(uniqueKey.toString())?.apply {
            closeableReference.close()
            if (!justClear) {
                job?.cancel()
            }
        }
    }

    fun releaseKeep(previousImage: Any?) {
        if (enablePreloadKeep && previousImage is CacheKey) {
            val hasKeepInMap = keepMap.containsKey(previousImage.toString())
            if (hasKeepInMap) {
                // Off the main thread the entry is closed right away. On it, the entry leaves the
                // map at once, but its reference closes delayReleaseTime ms later in GlobalScope,
                // and its job is not cancelled.
                if (Looper.getMainLooper() != Looper.myLooper()) {
                    removeKeep(previousImage.toString(), false)
                } else {
                    GlobalScope.launch {
                        keepMap.remove(previousImage.toString())?.apply {
                            delay(delayReleaseTime.toLong())
                            closeableReference.close()
                        }
                    }
                }
            }
        }
    }

    init {
        LynxConfig.preloadKeepData.let {
            this.enablePreloadKeep = it.enablePreloadKeep
            this.delayReleaseTime = it.delayReleaseTime
            this.trackKeepCount = it.trackKeepCount
        }
    }
}
