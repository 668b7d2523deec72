/*
 * Loads one media item's bitmap at the given size through the task's host activity and returns it
 * as a Result, inside a named trace section.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.ui.task.PreloadBitmapTask

suspend fun BitmapLoadCoroutine(
    task: PreloadBitmapTask,
    model: MediaModel,
    size: Size
): Result<Bitmap> {
    TraceSection.begin("PreloadBitmapTask@7b8d.onImageDataFetched\$1\$1\$1")
    // runCatching turns any thrown error into a failed Result, so the trace end below still runs.
    val result = runCatching {
        val hostActivity = task.hostActivity

        val bitmap = ImageLoader.loadSuspend(hostActivity, model, size)
        bitmap
    }

    TraceSection.end("PreloadBitmapTask@7b8d.onImageDataFetched\$1\$1\$1")
    return result
}
