/*
 * Forwards knob slider events to a volume panel and optional callbacks, scaling the slider's 0–100
 * value to a 0–1 fraction; a drag the user ends calls onSeekStart before setting the final
 * progress.
 */
package app.ui

/**
 * @Description: 封装KnobSlider与ProgressObserver的交互
 */
class ForwardingProgressObserver(
    val volumePanel: SeekBarProgressListener,
    val startCallback: ((KnobSlider) -> Unit)?,
    val progressCallback: ((KnobSlider) -> Unit)?,
) : ProgressObserver2 {
    override fun onProgressChanged(v: KnobSlider) {
        // 进度条变化
        volumePanel.panel.volumeControl.setProgress(
            v.getIndicator().toFloat() / 100,
            true
        )
        progressCallback?.invoke(v)
    }

    override fun onStartTrackingTouch(v: KnobSlider) {
        // 开始拖动
        startCallback?.invoke(v)
    }

    override fun onStopTrackingTouch(progress: Int, fromUser: Boolean) {
        // 停止拖动
        if (!fromUser) {
            // A drag not ended by the user leaves the panel untouched.
            return
        }
        volumePanel.panel.onSeekStart()
        // For example, a progress of 40 sets 0.4.
        volumePanel.panel.volumeControl.setProgress(
            progress / 100f,
            false
        )
    }
}
