/*
 * Looks up the cached file size of the cell's first usable image URL, then hands the cell and that
 * size to ImageLogCompleteNestedSuspend on the main dispatcher.
 */
package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImageLogSizeJob(cell: CellPayload) {
    var fileSize: Long = 0
    // The search stops at the first URL whose cached file has a length above 0. If no URL yields
    // such a file, fileSize ends at 0.
    cell.urls?.firstOrNull {
        try {
            val file = ImageFileCache.getInstance().getCachedFile(UriProtector.parse(it))
            fileSize = file?.length() ?: 0L
        } catch (e: Throwable) {
            // A failing entry keeps the previous size.
        }
        fileSize > 0
    }
    withContext(Dispatchers.Main) {
        ImageLogCompleteNestedSuspend(cell, fileSize)
    }
}
