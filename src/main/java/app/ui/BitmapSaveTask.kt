/*
 * Saves a bitmap as a PNG to the target file and logs how long the save took. It then switches to
 * the main dispatcher to either pass the file's absolute path to the callback or report an
 * IOException.
 */
package app.ui

import android.graphics.Bitmap
import java.io.File
import java.io.IOException

internal suspend fun BitmapSaveTask(
    bitmap: Bitmap,
    targetFile: File,
    callback: (String) -> Unit,
    requestCallback: BitmapCallback
) {
    TraceLogger.begin("ImageLoader@c1fb.downloadImageFile$1\$onCompleted$1")
    val saveCostStart = System.currentTimeMillis()
    val saveSuccess = FileCopier.saveBitmap(bitmap, targetFile, Bitmap.CompressFormat.PNG)
    AppLog3.info("ImageLoader", "saveBmpToFile cost:${System.currentTimeMillis() - saveCostStart}")
    CoroutineLauncher6.withContext(MainDispatcherHolder.dispatcher) {
        if (saveSuccess) {
            callback(targetFile.absolutePath)
        } else {
            // A failed save can leave a partial file, so it is deleted before the error is
            // reported.
            targetFile.delete()
            requestCallback.onError(IOException("Target Save Failed"))
        }
        // The bitmap is recycled after either outcome, so callers must not draw or reuse it
        // afterwards.
        bitmap.recycle()
    }
    TraceLogger.end("ImageLoader@c1fb.downloadImageFile$1\$onCompleted$1")
}
