/*
 * Drives a music seek slider: touching shows the preview page, dragging updates the elapsed and
 * total time labels, and releasing seeks the preview controller and then hides the preview.
 */
package app.ui

import android.text.format.DateUtils
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MusicSeekListener(
    val scene: SceneFragment
) : ProgressObserver2 {

    override fun onStopTrackingTouch(knobSlider: KnobSlider) {
        // The indicator is treated as a percentage of the track, so 50 on a 180000 ms track seeks
        // to 90000 ms.
        val seekDurationMs =
            knobSlider.indicator * scene.previewStateHolder.value.durationMs / 100
        // Hide the preview after a short delay
        val timeoutJob = scene.lifecycleScope.launch {
            delay(200)
            scene.previewVisible = false
            scene.previewPageView.hide()
        }
        (scene.previewController as StripMusicPreviewController).seekCallback(
            seekDurationMs
        ) {
            timeoutJob.cancel()
            scene.previewVisible = false
            scene.previewPageView.hide()
        }
    }

    override fun onStartTrackingTouch(knobSlider: KnobSlider) {
        scene.previewVisible = true
        scene.previewPageView.show()
    }

    override fun onProgressChanged(progress: Int, fromUser: Boolean) {
        val current = progress * scene.previewStateHolder.value.durationMs / 100
        // formatElapsedTime takes seconds, so 60000 ms becomes 60 and shows as 01:00.
        scene.currentTimeView?.text = DateUtils.formatElapsedTime((current / 1000).toLong())
        scene.durationView?.text = DateUtils.formatElapsedTime((scene.previewStateHolder.value.durationMs / 1000).toLong())
    }
}
