/*
 * Plays the open animation for the currently indexed preview item, publishing its URL strings
 * while the scale runs from its current value to 1 over 300 ms, then clearing them.
 */
package app.ui

import android.os.SystemClock
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation

internal class PreviewImageLoadCoroutine(
    private val carousel: PreviewImageState,
    continuation: Continuation<PreviewImageLoadCoroutine>?
) {
    suspend fun invokeSuspend() {
        MethodTrace.beginSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$3\$1\$1")
        val data = carousel.getDrawingState().previewData
        // An index outside previewData yields null, so the URLs stay unset and only the animation
        // runs.
        val fallbackItem = data.getOrNull(carousel.getIndex())
        val itemUuid = fallbackItem?.itemUUID
        if (itemUuid != null) {
            carousel.imageUrl.value = itemUuid
            val controller = carousel.loader
            carousel.thumbnailUrl.value = controller?.getPreviewImage(itemUuid)
            carousel.previewUrl.value = controller?.getCornerRadii(itemUuid)
        }
        val startTime = SystemClock.uptimeMillis()
        carousel.startTime.value = startTime
        if (carousel.scaleAnimatable.value == 0.0f) {
            carousel.scaleAnimatable.snapTo(0.01f)
        }
        // enabledFlag stays true only while the animation runs; if it throws, including on
        // cancellation, the flag is reset and the error rethrown, leaving readyFlag and the URLs
        // untouched.
        try {
            carousel.enabledFlag.value = true
            carousel.scaleAnimatable.animateTo(1.0f, tween(300))
        } catch (th: Throwable) {
            carousel.enabledFlag.value = false
            throw th
        }
        try {
            carousel.readyFlag.value = true
        } catch (th2: Throwable) {
            carousel.enabledFlag.value = false
            throw th2
        }
        // readyFlag stays true after the run while the per-item URL strings are cleared.
        carousel.enabledFlag.value = false
        carousel.imageUrl.value = null
        carousel.thumbnailUrl.value = null
        carousel.previewUrl.value = null
        MethodTrace.endSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$3\$1\$1")
    }
}
