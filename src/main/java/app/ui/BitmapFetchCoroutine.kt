/*
 * Gathers frames for a request by loading each alternate path in parallel, or only the main path
 * when alternatePaths is null. The per-path lists are flattened in path order, and awaitAll fails
 * the whole call if any path fails.
 */
package app.ui

import android.graphics.Bitmap
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun FeatureExtractionTask.getBitmap(
    request: ExtractionRequest,
    mixEditingFeatureParam: MixEditingFeatureParam
): List<Bitmap> = coroutineScope {
    TraceSection.begin("MixEditingFeatureExtractionTask@c1fc.getBitmap$2")
    val requests = request.alternatePaths ?: listOf(request.path)
    val deferredResults = requests.map { path ->
        async {
            getBitmapsForPath(path)
        }
    }
    val bitmaps = deferredResults.awaitAll()
    TraceSection.end("MixEditingFeatureExtractionTask@c1fc.getBitmap$2")
    bitmaps.flatten()
}
