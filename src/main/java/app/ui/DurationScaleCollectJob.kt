package app.ui

import Y.MediaPickerCollector

/**
 * Has no exit of its own and stops only when the launching job cancels it.
 */
class DurationScaleCollectJob(
    val scaleFlow: ValueStateFlow<Float>,
    val scale: ScaleHolder
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Pushes every scale value from the flow into the holder; never returns
        scaleFlow.collect(MediaPickerCollector(scale, 0))
    }
}
