/*
 * Prefetches a music story's cover image and suspends until the MusicStoryCoverLoaderAlt listener
 * resumes the continuation. The listener gets the result and path boxes, the canvas parameters and
 * the launcher.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.composer.model.MusicShareStoryInputData
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import kotlinx.coroutines.suspendCancellableCoroutine

class MusicMemeCoverTask(
    private val data: MusicShareStoryInputData?,
    private val appContext: Context,
    private val resultRef: ValueBox<MusicShareStoryData>,
    private val params: CanvasCompileParams,
    private val launcher: MusicShareLauncher,
    private val pathRef: ValueBox<String>,
) {
    suspend fun prepareCover() {
        TraceLogger.begin("MusicMemeSongParser@d5b5.prepareMusicShareStoryResource\$1\$coverTask\$1")
        val context = appContext
        suspendCancellableCoroutine<Unit> { continuation ->
            requireNotNull(data)
            val request = ImageRequestFactory.createRequest(UrlModelConverter.toImageUrlModel(data.coverUrl))
            request.context = context
            request.setTag("MusicShareStoryParser")
            // The coroutine stays suspended until the listener resumes the continuation, and
            // cancelling the coroutine ends the wait.
            request.prefetchWithListener(MusicStoryCoverLoaderAlt(continuation, resultRef, params, launcher, pathRef))
        }
        TraceLogger.end("MusicMemeSongParser@d5b5.prepareMusicShareStoryResource\$1\$coverTask\$1")
    }
}
