/*
 * Maps download-stage events onto a CircleProgressBar and onto the text style applied through
 * EffectTextStyleBinder. Every progress call is skipped when the bar is null.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS594S0100000_32

class DownloadProgressBarHolder(val containerView: View, val progressBar: CircleProgressBar?) : EffectTextStyleBinder(containerView) {
    override fun resetProgress() {
        this.progressBar?.setProgress(0)
    }

    override fun onDownloading() {
        applyTextFont(71)
        applyTextColor(-1)
    }

    override fun onDownloadComplete() {
        this.progressBar?.setProgress(100)
        this.progressBar?.let { bar ->
            ViewUtils5.setProgressBarVisibility(bar, 8)
        }
    }

    override fun onDownloadStarted(isFading: Boolean) {
        // The text style changes only when isFading is true.
        if (isFading) {
            applyTextFont(72)
            applyTextColor(-1)
        }
    }

    override fun onDelay(action: AwS594S0100000_32) {
        // The action receives the same 500 value that delays the posted reset to 0. With a null
        // bar, only the action runs.
        action.invoke(500)
        this.progressBar?.let { bar ->
            HandlerHook.viewPostDelay(bar, { this.resetProgress() }, 500)
        }
    }
}
