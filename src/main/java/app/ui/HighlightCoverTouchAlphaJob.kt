/*
 * Handles one touch on the highlights cover cropper. When a gesture begins, it stops pending
 * animations and launches a dim on dimAlpha. After every pointer lifts, it launches the release
 * coroutines. The two job holders persist across gestures, so each new touch cancels what the
 * previous release started, and the touch coroutine also receives pendingTouchJob.
 */
package app.ui

class HighlightCoverTouchAlphaJob(
    private val pendingAlphaJob: MutableValueHolder<Job?>,
    private val pendingTouchJob: MutableValueHolder<Job?>,
    private val state: HighlightsCoverCropperState,
    private val alpha: Animatable<Float, AnimationVector1D>,
    private val offset: Animatable<Offset, AnimationVector2D>,
    private val scope: CoroutineContextHolder,
    private val dimAlpha: Animatable<Float, AnimationVector1D>,
) : suspend (AwaitPointerEventScope) -> Unit {
    override suspend fun invoke(pointerScope: AwaitPointerEventScope) {
        trackTouch(pointerScope)
    }

    private suspend fun trackTouch(pointerInputScope: AwaitPointerEventScope) {
        TraceLogger.begin("HighlightsCoverCropperKt@f4fc.HighlightsCoverCropper\$touchAlphaModifier\$1\$1\$1")
        GestureDetector2.await(pointerInputScope, false, DispatcherSet.Main)
        // Both this alpha coroutine and the dim launched below take dimAlpha, so the old one is
        // cancelled first.
        pendingAlphaJob.value?.cancel(null)
        pendingAlphaJob.value = null
        if (pendingTouchJob.value != null) {
            // Freeze the running touch animation at its current values before cancelling it
            val targetValue: Float = alpha.value
            state.alpha.floatValue = targetValue
            val value: Offset = offset.value
            state.offset.value = value
            pendingTouchJob.value?.cancel(null)
            pendingTouchJob.value = null
        }
        scope.launch(block = TouchAlphaDim(dimAlpha, null))
        // Wait until every pointer has been released
        var event = pointerInputScope.awaitPointerEvent(DispatcherSet.Main)
        while (event.changes.any { it.pressed }) {
            event = pointerInputScope.awaitPointerEvent(DispatcherSet.Main)
        }
        // Only a cover left partly transparent, say alpha 0.4 after the freeze above, gets the
        // touch coroutine; at 1f pendingTouchJob stays null.
        if (state.alpha.floatValue < 1f) {
            pendingTouchJob.value =
                scope.launch(block = HighlightsCoverCropperTouchCoroutine(alpha, state, offset, pendingTouchJob, null))
        }
        pendingAlphaJob.value = scope.launch(block = HighlightsCoverCropperAlphaCoroutine(dimAlpha, null))
        TraceLogger.end("HighlightsCoverCropperKt@f4fc.HighlightsCoverCropper\$touchAlphaModifier\$1\$1\$1")
    }
}
