/*
 * Hands the boxed preview bitmap to the preview component's getEditor2, then invokes the callback.
 */
package app.ui

import android.graphics.Bitmap
import kotlin.jvm.internal.AwS570S0100000_8

class CacheCapturedPreviewBitmapContinuation(
    private val previewComponent: PreviewComponent2,
    private val callback: () -> Unit,
    private val previewBitmap: ValueBox<Bitmap>,
) {
    suspend fun run() {
        previewComponent.getEditor2(AwS570S0100000_8(previewBitmap, 624))
        // Called only after getEditor2 returns.
        callback()
    }
}
