/*
 * Launches a coroutine that polls the editor's playback position every 36 ms, copies it into the
 * holder, and writes it to the model's currentPlayTime, first raw and then mapped.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ProgressUpdateTask(controller: StickerTrackController, progress: IntHolder) =
    launch {
        // Loops until the launched Job is cancelled; the delay call is where cancellation takes
        // effect.
        while (true) {
            // Uses 0 when there is no editor.
            var currentTime = controller.serviceLocator.getEditor()?.getCurrentPosition() ?: 0
            if (currentTime != progress.element)
                progress.element = currentTime
            if (currentTime >= 0) {
                var realTime = currentTime.toLong()
                controller.trackHelper.getMultiVideoVideoModel().currentPlayTime.value =
                    realTime
                // Replaces the raw value just written; if the editor or time mapper is null, 0L is
                // written instead.
                realTime = controller.serviceLocator.getEditor()?.getTimeMapper()
                    ?.toRealTime(currentTime)
                    ?.toLong() ?: 0L
                controller.trackHelper.getMultiVideoVideoModel().currentPlayTime.value =
                    realTime
            }
            delay(36)
        }
    }
