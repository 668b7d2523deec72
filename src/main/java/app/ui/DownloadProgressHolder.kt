/*
 * Mirrors DownloadProgressBarHolder but drives a CircleProgressView, with the same stage handling
 * and text styling. A null indicator turns every progress update into a no-op.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS594S0100000_32

class DownloadProgressHolder(val containerView: View, val progressIndicator: CircleProgressView?) : EffectTextStyleBinder(containerView) {
    override fun resetProgress() {
        this.progressIndicator?.setProgress(0)
    }

    override fun onDownloading() {
        applyTextFont(71)
        applyTextColor(-1)
    }

    override fun onDownloadComplete() {
        // Completion fills the indicator to 100 first, then hands it to ViewUtils5 to change its
        // visibility.
        this.progressIndicator?.setProgress(100)
        this.progressIndicator?.let { progress ->
            ViewUtils5.setProgressViewVisibility(progress, 8)
        }
    }

    override fun onDownloadStarted(isFading: Boolean) {
        if (isFading) {
            applyTextFont(72)
            applyTextColor(-1)
        }
    }

    override fun onDelay(action: AwS594S0100000_32) {
        // After the action gets 500, a reset to 0 is posted on the indicator with that same 500
        // delay.
        action.invoke(500)
        this.progressIndicator?.let { progress ->
            HandlerHook.viewPostDelay(progress, { this.resetProgress() }, 500)
        }
    }
}
