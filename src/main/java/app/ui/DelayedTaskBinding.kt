/*
 * Decorates a RecordView: execute posts a zero-delay task that refreshes the camera border color
 * when both holders exist, then runs the wrapped view.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.ve.impl.CameraRenderImpl

class DelayedTaskBinding(
    val context: IntHolder?,
    val cameraRender: CameraRenderImpl?,
    val recordView: RecordView
) : RecordView {

    override fun execute() {
        DelayedRunner.runDelayed(0L) {
            context?.let {
                cameraRender?.autoRefreshBorderColor((it.value / 1000).toString())
            }
            recordView.execute()
        }
    }
}
