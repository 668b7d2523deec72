/*
 * After the configured delay, completes a preload whose resource is already in loaded: closes the
 * listener, reports success to the IM preload session service and decrements counter at most once.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService

suspend fun ImagePreloadManager.preloadImage(res: IMImagePreloadResource, listener: TaskResult3<Void>) {
    TraceSection.begin("IMImagePreloader@b523.preloadImage\$1")
    DelayHelper2.delay(config.delayMillis)
    if (loaded.containsKey(res.resourceId)) {
        listener.close()
        val resourceId = res.resourceId
        pluggableSpiForReal(IIMPreloadService::class.java)?.sessionService?.onSuccess(resourceId)
        // If the entry is already gone when removed, the counter drops only when pending still
        // holds that resource.
        if (loaded.remove(resourceId) == null)
        {
            if (pending.find { it.resourceId == resourceId } != null) {
                counter.decrementAndGet()
            }
        } else {
            counter.decrementAndGet()
        }
    }
    TraceSection.end("IMImagePreloader@b523.preloadImage\$1")
}
