package app.ui

import android.widget.SeekBar
import kotlin.jvm.internal.AFwS213S0000000_32

class ProgressListener19(
    val panel: AdjustFilterPanel
) : SeekBar.OnSeekBarChangeListener {

    var startFlag = false

    override fun onStartTrackingTouch(bar: SeekBar?) {
        val selected = panel.adapter.selectedItem ?: return

        panel.controller.beginDrag(selected)

        // last argument is the default-parameter mask
        panel.titleView?.let { ViewAnimUtils.fadeOut(it, 0L, 0f, null, 7) }

        startFlag = selected.isLocked
        (bar as? NegativeProgressSeekBar)?.animateThumb(true)
    }

    override fun onStopTrackingTouch(bar: SeekBar?) {
        val titleView = panel.titleView
        if (titleView != null) {
            ViewUtils5.setAlpha(titleView, 1f)
        }

        panel.titleView?.let {
            ViewAnimUtils.fadeIn(
                it,
                0L,
                null,
                AFwS213S0000000_32.`get$arr$`(168),
                7
            )
        }

        val selected = panel.adapter.selectedItem ?: return

        panel.controller.endDrag(bar?.progress ?: 0, selected)
        (bar as? NegativeProgressSeekBar)?.animateThumb(false)
    }

    override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (bar == null || !fromUser) return

        val selected = panel.adapter.selectedItem
        val slider = panel.slider
        val actualProgress = slider?.getActualProgress() ?: 0
        panel.controller.updateProgress(progress, fromUser, selected, actualProgress, startFlag)
    }
}
