/*
 * Writes the helper's bitmap as a PNG into the emptied fansmilestone directory and returns its
 * path. The file name is the current time in milliseconds, and PNG is written at quality 100.
 */
package app.ui

import android.graphics.Bitmap

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.quickpost.viewmodel.LiveQuickPostViewModel

import java.io.File

// Returns null without a helper, an empty string when the bitmap could not be saved
fun saveImageToLocal(vm: LiveQuickPostViewModel): String? {
    val helper = vm.preHelper ?: return null
    var imagePath = ""
    try {
        // Clears earlier images first, so each save leaves only the newest file in the directory.
        MileStonePostHelper.deleteRecursively(MileStonePostHelper.getLocalFileDir())
        val path = StringBuilderUtils.build(
            StringBuilderUtils.obtain().append(MileStonePostHelper.getLocalFileDir().absolutePath)
                .append(File.separator)
                .append(System.currentTimeMillis())
        )
        val bitmap = helper.bitmap
        if (bitmap != null && BitmapUtils.saveBitmap(
                100,
                Bitmap.CompressFormat.PNG,
                bitmap,
                LocalFile(path)
            )
        ) {
            imagePath = path
        }
    } catch (e: Exception) {
        // On an exception the path stays empty, and the failure is reported under the same step
        // name the caller uses.
        PostImageFailureReporter.reportPostImageFailure(
            -1,
            "saveImageToLocal",
            errorMsg = e.message,
            logId = ""
        )
    }
    return imagePath
}
