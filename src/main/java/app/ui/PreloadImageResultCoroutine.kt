/*
 * Preloads one image while holding a handle that is acquired before the work and released after
 * it, and returns whether the preload succeeded. The URL is resolved and turned into a request
 * with disk-cache settings applied. The request is skipped when a positive interval is configured
 * and it is already cached; otherwise the preloader fetches it, and its monitor receives the
 * elapsed time and the outcome. A positive interval also paces successive calls by suspending for
 * that many seconds.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.mt.protector.impl.UriProtector
import kotlin.text.a0

internal suspend fun preloadImageResult(
    handle: app.ui.FrameSource,
    initialPreloader: app.ui.ResourceRepository,
    initialUrl: String,
    bizScene: String?,
): Boolean {
    TraceSection.begin("ImagePreloaderImpl@3d3d.preloadImages\$2\$results\$1\$1")
    handle.acquire()
    var result = true
    try {
        val startTime = SystemClock.elapsedRealtime()
        val bizScene1 = bizScene
        // A null scene skips this log record.
        if (bizScene1 != null && !a0.LJJIIJZLJL(initialUrl, "x-signature", false)) {
            ImageLogCache.record("ec_biz_scene" to bizScene1, initialUrl, "preload")
        }
        val resolvedUrl = EcomImageUriResolver.resolveUrl(initialUrl, true).url
        val requestBuilder = PreloadRequestBuilder.fromUri(UriProtector.parse(resolvedUrl))
        EcomImageDiskCacheHookKt.applyDiskCache(requestBuilder, null)
        val imageRequest = requestBuilder.build()
        val interval = PromotionsImagePreloadConfig.config.intervalTime
        // Cache hits are checked only when pacing is on, so with an interval of 0 every call goes
        // to the preloader.
        if (interval > 0 && ResourceRepository.isCached(imageRequest)) {
            initialPreloader.monitor.onComplete()
        } else {
            val preloadResult = initialPreloader.preload(imageRequest)
            // Measured from before URL resolution, so it includes resolve and build time as well
            // as the preload.
            val loadDuration = SystemClock.elapsedRealtime() - startTime
            initialPreloader.monitor.onImageLoaded(
                loadDuration,
                resolvedUrl,
                bizScene,
                preloadResult,
            )
            result = preloadResult && result
            initialPreloader.monitor.onComplete()
            if (interval > 0) {
                initialPreloader.monitor.onComplete()
                // The interval is in seconds, so 3 becomes a 3000 ms suspension, and the handle
                // stays held until it ends.
                DelayHelper.delay(interval * 1000L)
            }
        }
    } finally {
        // Runs even if the preload throws or the coroutine is cancelled, so the handle is given
        // back in every case.
        handle.release()
    }
    TraceSection.end("ImagePreloaderImpl@3d3d.preloadImages\$2\$results\$1\$1")
    return result
}
