/*
 * Coroutine body that prepares a banner's Lottie animation. A missing file path is filled in from
 * the page cache by the animation's md5, then the file is checked, opened and shown on the main
 * thread. A missing file and a failed open are each logged through BubbleHelper and end the work
 * without showing anything, while success is logged before showing. The trace span is closed in
 * finally on every exit path.
 */
package app.ui

import com.bytedance.touchpoint.api.model.Animation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitLottieContinuation(
    val animation: Animation,
    val banner: SpecialCardBanner,
    val bannerId: Int,
    val monitorId: Int
) {
    suspend fun invoke() {
        try {
            TraceLogger.begin("SpecialCardPictureManager@8a59.initLottie$1")
            val filePath = animation.filePath
            // An unresolved path becomes an empty string, which then fails the exists check below.
            if (filePath == null || filePath.isEmpty()) {
                animation.filePath = PageCacheUtils.getCache(banner.sourcePage).resolveLottieFile(
                    "${animation.lottieMd5}.zip",
                    animation.lottieMd5
                ) ?: ""
            }
            if (!animation.filePath.fileExists()) {
                BubbleHelper.log(
                    0,
                    bannerId,
                    monitorId,
                    2,
                    "feed banner lottie file isn't exists"
                )

                return
            }

            val fileInputStream = try {
                CacheFileInputStream(animation.filePath)
            } catch (th: Throwable) {
                BubbleHelper.log(
                    0,
                    bannerId,
                    monitorId,
                    2,
                    "feed banner load fail"
                )
                null
            }
            if (fileInputStream == null) {
                return
            }
            BubbleHelper.log(
                1,
                bannerId,
                monitorId,
                2,
                ""
            )
            withContext(Dispatchers.Main) {
                banner.showLottie(animation, fileInputStream, bannerId, monitorId)
            }
        } finally {
            TraceLogger.end("SpecialCardPictureManager@8a59.initLottie$1")
        }
    }
}
