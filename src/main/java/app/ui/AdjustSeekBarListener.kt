/*
 * Drives the strength slider for the current adjust key. While dragging, it writes each user
 * change into the scene, and a drag from touch-down to release becomes one undoable history step.
 * Touch start shows the value label and stores the starting scale; touch end hides the label,
 * pushes the step, clears redo and notifies the listener.
 */
package app.ui

import android.widget.SeekBar
import kotlin.jvm.internal.AwS535S0100000_8

class AdjustSeekBarListener(val adjustScene: ImageAdjustScene) : SeekBar.OnSeekBarChangeListener {

    private var startStrength: Float = 0f

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        // For example, progress 150 with a max of 200 gives 0.75.
        val strength = progress * 1.0f / bar.max
        adjustScene.putAdjustIntensity(strength, adjustScene.currentFilter)

        // Haptic feedback checks raw progress values, whatever max is.
        if (progress == 0 || progress == 100 || progress == 200) {
            VibratorHelper(adjustScene.requireSceneContext()).playPattern(0)
            return
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        ViewAnimUtils.slideIn(
            adjustScene.valueView,
            200L,
            0f,
            InterpolatorFactory.defaultInterpolator(),
            2
        )
        val seekBar = bar as NegativeProgressSeekBar
        seekBar.animateThumb(true)
        startStrength = seekBar.scale
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        ViewAnimUtils.slideOut(
            adjustScene.valueView,
            200L,
            InterpolatorFactory.defaultInterpolator(),
            AwS535S0100000_8(adjustScene, 877),
            2
        )
        val seekBar = bar as NegativeProgressSeekBar
        seekBar.animateThumb(false)
        val endStrength = seekBar.scale
        val adjustManager = adjustScene.filterSelectionState
        // A step is recorded on every release, even when the strength did not change.
        val historyItem = Marker(
            adjustScene.currentFilter,
            startStrength,
            endStrength
        )
        adjustManager.undoStack.addLast(historyItem)
        adjustManager.redoStack.clear()
        val callBack = adjustManager.listener
        if (callBack != null) {
            callBack.onSet(historyItem)
        }
    }
}
