package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.jvm.internal.AFwS175S0000000_1
import kotlin.jvm.internal.AwS124S0400000_1
import kotlin.jvm.internal.AwS47S0500000_1

class CropperPointerHandler(
    private val scope: CoroutineContextHolder,
    private val vibrator: MutableValueHolder<VibratorHelper2?>,
    private val touchJob: MutableValueHolder<Job?>,
    private val isEnabled: MutableValueHolder<Boolean>,
    private val isDialogOpen: MutableValueHolder<Boolean>,
    private val dragThreshold: Float,
    private val density: PointerDensityScope,
    private val dragState: DragState,
    private val maxPointers: Int,
    private val velocityThreshold: Float,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectGestures(this)
    }

    private suspend fun detectGestures(pointerScope: PointerInputScope) {
        PointerInputHelper.awaitGestures(
            pointerScope,
            VerticalDragGestureCollector(
                null,
                AwS124S0400000_1(
                    scope,
                    touchJob,
                    isEnabled,
                    isDialogOpen,
                    2,
                ),
                AFwS175S0000000_1.`get$arr$`(237),
                AwS47S0500000_1(scope, vibrator, touchJob, isEnabled, isDialogOpen, 0),
                ZoomGestureHandler(dragThreshold, density, dragState, scope, maxPointers, velocityThreshold),
            ),
        )
    }
}
