/*
 * Downloads images one at a time, waiting until each download resumes the continuation before
 * starting the next, and stops early once the scope is inactive.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.coroutines.suspendCoroutine

internal suspend fun ImageQueueDownloadJob(images: List<Image>?, activeScope: CoroutineContextHolder, limit: Long) {
    TraceLogger.startTrace("LowImgLoadUtils@adf1.queueDownload\$1")
    // A null list downloads nothing but still closes the trace.
    if (images == null) {
        TraceLogger.stopTrace("LowImgLoadUtils@adf1.queueDownload\$1")
        return
    }
    for (image in images) {
        if (image != null) {
            // Checked before every image, so an inactive scope stops the queue between downloads,
            // not during one.
            if (CoroutineScopeFactory2.isActive(activeScope)) suspendCoroutine<Unit> { continuation ->
                PdpImageHelper.downloadImage(
                    image,
                    continuation,
                    limit
                )
            }
            else {
                TraceLogger.stopTrace("LowImgLoadUtils@adf1.queueDownload\$1")
                return
            }
        }
    }
    TraceLogger.stopTrace("LowImgLoadUtils@adf1.queueDownload\$1")
}
