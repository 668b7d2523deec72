/*
 * Prefetches a music share story's cover image and suspends until the MusicStoryCoverLoader
 * listener resumes the continuation. The listener gets the result and path boxes, the canvas
 * parameters and the creative info provider.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import kotlinx.coroutines.suspendCancellableCoroutine

class MusicShareStoryCoverTask(
    private val data: MusicShareStoryInputData?,
    private val appContext: Context,
    private val resultRef: ValueBox<MusicShareStoryData>,
    private val params: CanvasCompileParams,
    private val creativeInfoProvider: CreativeInfoProvider,
    private val pathRef: ValueBox<String>,
) {
    suspend fun prepareCover() {
        TraceLogger.begin("MusicShareStoryParser@d55e.prepareMusicShareStoryResource\$1\$coverTask\$1")
        val context = appContext
        suspendCancellableCoroutine<Unit> { continuation ->
            if (data == null) {
                val unit = Unit
                continuation.resumeWith(Result.success(unit))
            } else {
                val request = ImageRequestFactory.createRequest(UrlModelConverter.toImageUrlModel(data.coverUrl))
                request.context = context
                request.setTag("MusicShareStoryParser")
                // The coroutine stays suspended until this listener resumes the continuation.
                request.prefetchWithListener(MusicStoryCoverLoader(continuation, resultRef, params, creativeInfoProvider, pathRef))
            }
        }
        TraceLogger.end("MusicShareStoryParser@d55e.prepareMusicShareStoryResource\$1\$coverTask\$1")
    }
}
