package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.Ref

// Reports the items once every expected image has finished, whether it loaded or failed.
class BatchImageCallback(
    val pendingCounter: Ref.IntRef,
    val expected: Int,
    val onAllLoaded: (List<AnswerImageListItem>) -> Unit,
    val items: List<AnswerImageListItem>,
) : BitmapCallback2() {
    override fun onSuccess(bitmap: Bitmap) {
        // The counter is shared across the batch and failures count too; the exact equals check
        // fires onAllLoaded once.
        pendingCounter.element += 1
        if (pendingCounter.element == expected) {
            onAllLoaded(items)
        }
    }

    override fun onFailed(e: Throwable) {
        pendingCounter.element += 1
        if (pendingCounter.element == expected) {
            onAllLoaded(items)
        }
    }
}
