/*
 * Scales a deferred bitmap down to an audit width and saves it, returning whatever
 * RecordComponent.saveBitmap returns. It waits for the bitmap, works out a size that keeps the
 * aspect ratio, resizes with BitmapUtils, then saves to the path held in the shared reference.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.common.utility.BitmapUtils
import kotlin.Pair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

class AuditFileTask(
    private val bitmapDeferred: Deferred<Pair<Bitmap?, Long?>?>?,
    private val auditPathRef: Ref.ObjectRef<String?>,
    private val processor: RecordComponent
) : suspend (CoroutineScope) -> String? {

    override suspend fun invoke(scope: CoroutineScope): String? {
        // A null deferred, or a null pair, is treated the same as a missing bitmap.
        val bitmap = (bitmapDeferred?.await() ?: Pair(null, null)).first
        if (bitmap == null) {
            // Clearing the shared path tells later readers of the reference that no audit file
            // exists.
            auditPathRef.element = null
            return null
        }
        // Shrink to the audit width keeping the aspect ratio; smaller images keep their size
        var targetWidth = AuditImageSize.WIDTHS[0]
        val width = bitmap.width
        var targetHeight = bitmap.height
        if (targetWidth < width) {
            // For example, a 1440x1000 bitmap with a target width of 720 gives 720 * (1000 / 1440)
            // = 500.
            targetHeight = (targetWidth * (targetHeight * 1.0 / width)).toInt()
        } else {
            targetWidth = width
        }
        val resized = BitmapUtils.resizeBitmap(bitmap, targetWidth, targetHeight)
        val path = auditPathRef.element ?: return null
        return processor.saveBitmap(resized, path)
    }
}
