/*
 * Handles one pointer gesture on the multi-image preview from first touch to release, launching
 * coroutines on launchScope that move the shared PreviewImageState. A touch too near the bottom
 * edge is swallowed until every pointer lifts. Otherwise the first movement picks the mode: with
 * one item any motion drags, and with several items only a mainly vertical move beyond the touch
 * slop does. On release the owner's selection and dragging flag are settled.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlin.coroutines.Continuation
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PreviewDragCoroutine(
    private val size: Long,
    private val padding: Int,
    private val owner: PreviewImageState,
    private val launchScope: CoroutineScope,
    private val offsetBound: MutableIntState,
    continuation: Continuation<PreviewDragCoroutine>?
) {
    suspend fun invokeSuspend(gestureScope: AwaitPointerEventScope) {
        MethodTrace.beginSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$6\$1\$2\$1\$1")
        // requireUnconsumed is false, so a down already consumed by a child still starts the
        // gesture; its position is the origin for the distances measured below.
        val event = gestureScope.awaitFirstDown(false, PointerEventPass.Main)
        // The bottom exclusion applies only while offsetBound is positive; e.g. height 1000,
        // padding 40 and offsetBound 100 give a limit of 860, so a down at y 900 is swallowed.
        if (this.offsetBound.intValue > 0) {
            // Lower edge of the area in which a drag may start (height taken from the packed size)
            val bottomLimit = java.lang.Float.intBitsToFloat((this.size and 4294967295L).toInt()) - this.padding - this.offsetBound.intValue
            if (event.position.y >= bottomLimit) {
                // A touch starting below the limit is ignored until every pointer is lifted
                var pending = gestureScope.awaitPointerEvent(PointerEventPass.Main)
                while (pending.changes.any { it.pressed }) {
                    pending = gestureScope.awaitPointerEvent(PointerEventPass.Main)
                }
                MethodTrace.endSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$6\$1\$2\$1\$1")
                return
            }
        }
        val isSingleItem = this.owner.getDrawingState().previewData.size <= 1
        val slop = gestureScope.viewConfiguration.touchSlop
        // pendingFlag marks that the mode has been decided; animating records whether that
        // decision was to drag.
        var pendingFlag = false
        var animating = false
        var pointerEvent = gestureScope.awaitPointerEvent(PointerEventPass.Main)
        while (true) {
            // An event with no changes ends the gesture; only the first change is tracked.
            val lastChange = pointerEvent.changes.firstOrNull() ?: break
            if (pendingFlag) {
                val moveX = lastChange.position.x - lastChange.previousPosition.x
                val moveY = lastChange.position.y - lastChange.previousPosition.y
                // A gesture judged horizontal stops here without consuming, leaving its movement
                // to other handlers.
                if (!animating) {
                    break
                }
                launchScope.launch { DragMoveCoroutine(owner, moveY, moveX, null).invokeSuspend() }
                lastChange.consume()
            } else {
                val distanceX = abs(lastChange.position.x - event.position.x)
                val distanceY = abs(lastChange.position.y - event.position.y)
                if (isSingleItem) {
                    if (distanceX > 0.0f || distanceY > 0.0f) {
                        val moveX = lastChange.position.x - lastChange.previousPosition.x
                        val moveY = lastChange.position.y - lastChange.previousPosition.y
                        launchScope.launch { SingleItemDragCoroutine(owner, moveY, moveX, null).invokeSuspend() }
                        lastChange.consume()
                        animating = true
                        pendingFlag = true
                    }
                } else if (distanceX > slop || distanceY > slop) {
                    // Only a mainly vertical movement past the touch slop starts a drag
                    if (distanceY > distanceX) {
                        val moveX = lastChange.position.x - lastChange.previousPosition.x
                        val moveY = lastChange.position.y - lastChange.previousPosition.y
                        launchScope.launch { VerticalDragCoroutine(owner, moveY, moveX, null).invokeSuspend() }
                        lastChange.consume()
                        animating = true
                    } else {
                        animating = false
                    }
                    pendingFlag = true
                }
            }
            if (pointerEvent.changes.none { it.pressed }) {
                break
            }
            pointerEvent = gestureScope.awaitPointerEvent(PointerEventPass.Main)
        }
        // A drag still marked active hands its progress to selectedUrl; otherwise the selection is
        // cleared, and the dragging flag is reset either way.
        if (this.owner.isDragging()) {
            this.owner.selectedUrl.value = this.owner.getProgress()
        } else {
            this.owner.selectedUrl.value = null
        }
        this.owner.draggingFlag.value = false
        MethodTrace.endSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$6\$1\$2\$1\$1")
    }
}
