/*
 * Starts a bitmap capture for one track slot on the caller's scope. The result reaches the
 * caller's callback only while the launched coroutine is still active, so cancelling the scope
 * drops the bitmap.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.gamora.editorpro.bottom.panel.cutout.preview.CutoutPreviewComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal fun CutoutPreviewComponent.capturePreviewBitmap(
    nleTrackSlot: NLETrackSlot,
    clockTime: Long,
    previewSize: Size,
    previewSource: CutoutPreviewSource,
    previewBitmapCallback: (Bitmap) -> Unit,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        // clockTime is narrowed with toInt, which keeps only the low 32 bits of the Long value.
        // The preview key comes from previewSource.
        BitmapCapturer.capture(
            slot = nleTrackSlot,
            clockTime = clockTime.toInt(),
            size = previewSize,
            previewKey = previewSource.getPreviewKey(),
            previewBitmapCallback = { bitmap -> if (isActive) previewBitmapCallback(bitmap) },
        )
    }
}
