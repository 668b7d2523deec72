package app.ui

import X.AutoPickFrameUploadTask
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Results follow the order of paths; an exception in any resize cancels the others and propagates.
 */
suspend fun resizePictures(paths: List<String>,
                           dir: String,
                           task: AutoPickFrameUploadTask): List<Any?> = coroutineScope {
    // Resize every picture concurrently and keep only the successful results
    paths.mapIndexed { index, path ->
        async { task.resizePicture(path, dir, index) }
    }.awaitAll().filterNotNull()
}
