/*
 * Starts one BitmapLoadCoroutine per media model in the given scope, all concurrently, and
 * suspends until every load finishes. The returned Results are discarded.
 */
package app.ui

import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadBitmapTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun ImageFetchCoroutine(
    scope: CoroutineScope,
    mediaModels: List<MediaModel>,
    task: PreloadBitmapTask,
    size: Size
) {
    TraceSection.begin("PreloadBitmapTask@7b8d.onImageDataFetched\$1")

    // Errors caught inside each load come back as failed Results, so they don't make awaitAll
    // throw. An empty list returns at once.
    mediaModels.map { model ->
        scope.async {
            BitmapLoadCoroutine(task, model, size)
        }
    }.awaitAll()

    TraceSection.end("PreloadBitmapTask@7b8d.onImageDataFetched\$1")
}
