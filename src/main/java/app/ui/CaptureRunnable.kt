/*
 * Runnable that runs one capture step for a TakoRecordUIAssem. run wraps capture in trace markers
 * and swallows only the throwables that ExceptionFilter reports as handled. capture runs the built
 * action either at once or through an alpha animation of the assem's visible focusView. It then
 * may post an AssemRunnable to the content view.
 */
package app.ui

import android.graphics.Bitmap
import app.lambda.AssemRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.camera.record.pageui.TakoRecordUIAssem
import kotlin.jvm.internal.AwS413S0200000_19

/**
 * TakoRecordUIAssem 拍摄时执行的任务
 */
class CaptureRunnable (
    val animate: Boolean,
    val assem: TakoRecordUIAssem,
    val postContentView: Boolean,
    val snapshot: Bitmap
) : Runnable {
    override fun run() {
        TraceLogger.begin("TakoRecordUIAssem@2ad6.initView\$2\$1\$startCapture\$1\$1\$1")
        try {
            this.capture()
        } catch (e: Throwable) {
            // Unhandled throwables propagate, and in that case the matching TraceLogger.end below
            // is not reached.
            if (!ExceptionFilter.isHandled(e)) {
                throw e
            }
        }
        TraceLogger.end("TakoRecordUIAssem@2ad6.initView\$2\$1\$startCapture\$1\$1\$1")
    }

    fun capture() {
        val action = AwS413S0200000_19(this.assem, this.snapshot, 100)
        if (this.animate) {
            val focusView = this.assem.focusView
            assem.restoreScreenBrightness()
            // Visibility 0 is View.VISIBLE. A missing or hidden focus view skips the animation and
            // runs action at once. Screen brightness is restored whenever animate is true, before
            // this check.
            if (focusView != null && focusView.getVisibility() == 0) {
                val outerRef = AwS413S0200000_19(focusView, action, 99)
                this.assem.animateAlpha(focusView, 0.0f, 100L, outerRef)
            } else {
                action.invoke()
            }
        } else {
            action.invoke()
        }

        if (this.postContentView) {
            HandlerHook.viewPost(this.assem.contentView, AssemRunnable(this.assem, 112))
        }
    }
}
