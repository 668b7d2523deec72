/*
 * Decodes one rectangle of an image and shows it in an image view. Concurrent calls for the same
 * url share one deferred decoder job held in regionDecoderCache. The awaited decoder crops the
 * region, and the bitmap is set on the main dispatcher. Every exit ends the trace.
 */
package app.ui

import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

suspend fun regionImageLoadJob(url: String, owner: LifecycleOwner, region: Rect, imageView: ImageView) {
    TraceLogger.begin("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1")
    // Share one decoder job per url between concurrent callers
    val map = ThumbnailCache.regionDecoderCache
    var job: Any? = map.get(url)
    if (job == null) {
        job = CoroutineLauncher.startAsync(owner.lifecycleScope, null, null, { regionDecoderJob(url) }, 3)
        // putIfAbsent settles races between callers. If another caller stored a job first, this
        // call awaits that job, and the job it just started is left out of the cache.
        val existing = map.putIfAbsent(url, job)
        if (existing != null) {
            job = existing
        }
    }
    val decoder = try {
        (job as DeferredJob<*>).await() as BitmapRegionDecoder?
    } catch (e: Throwable) {
        // A failed job is dropped from the cache so a later load can try again
        map.remove(url, job)
        TraceLogger.end("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1")
        return
    }
    if (decoder == null) {
        TraceLogger.end("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1")
        return
    }
    try {
        val bitmap = decoder.decodeRegion(region, ThumbnailCache.decodeOptions.value as BitmapFactory.Options?)
        val mainDispatcher = CoroutineDispatchers.mainDispatcher
        val dispatcher = mainDispatcher
        CoroutineLauncher.runInContext(dispatcher, SearchThumbImageSetJob(imageView, bitmap))
    } catch (e: Throwable) {
        // Decoding or display failures are ignored
    }
    TraceLogger.end("SearchThumbImageLoadUtil@484c.loadImageFromUrlByRegion\$1")
}
