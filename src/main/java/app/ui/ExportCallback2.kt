/*
 * Handles smart-trim export results: progress goes to the panel's loading view, and both outcomes
 * report elapsed time to EventReporter12 and notify panel.exportListener. Success also shows
 * hints, hands the kept segments to the panel state and resumes playback.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair
import kotlin.jvm.internal.AwS19S0001000_8
import kotlin.jvm.internal.AwS570S0100000_8
import java.util.ArrayList

class ExportCallback2(private val toastState: TrimToastState, private val panel: SmartTrimPanel) : ExportProgressListener {

    override fun onFail(i: Int, s: String) {
        // Elapsed time counts from toastState.startTime, which refreshTrimState sets just before
        // starting the trim; the status is 1 here and 0 on success.
        EventReporter12.reportResult(s, System.currentTimeMillis() - this.toastState.startTime, 1, i)
        this.toastState.panel.updateState(AwS19S0001000_8(R.string.spr, 15))
        panel.loadingApi?.dismiss()
        panel.exportListener?.onFail()
    }

    override fun onProgress(i: Int) {
        panel.loadingApi?.setProgress(i.toFloat())
    }

    override fun onSuccess(list: List<Pair<Long, Long>>) {
        panel.exportListener?.onSuccess()
        panel.loadingApi?.setProgress(100.0f)
        
        val costTime = System.currentTimeMillis() - this.toastState.startTime
        EventReporter12.reportResult("", costTime, 0, null as Int?)

        // Cost is reported only when both an editor session and a publish model exist.
        panel.getEditorSession()?.let {
            panel.getPublishModel()?.let { publishModel -> 
                EventReporter12.reportCost(costTime, publishModel, panel.getEditorSession())
            }
        }

        // The hint is shown only until it has been stored as seen
        val keva = this.toastState.keva
        // With no keva store the hint shows every time, since nothing can be stored.
        if (keva == null || !keva.getBoolean(this.toastState.toastKey.value as String, false)) {
            this.toastState.panel.updateState(AwS19S0001000_8(R.string.spn, 15))
            this.toastState.keva?.storeBoolean(this.toastState.toastKey.value as String, true)
        }

        panel.trimSession?.let { session ->
            val selectionLeft = session.editorContext.timeline().duration() / 1000
            // If duration() returns 60000000, selectionLeft is 60000 and ends in 59997..60000 are
            // accepted.
            val selectionRight = selectionLeft - 3

            // An empty list gives null bounds, so only one segment starting at 0 can show this
            // hint.
            if (list.size <= 1) {
                val startInSeconds = list.firstOrNull()?.first
                val endInSeconds = list.firstOrNull()?.second

                if (startInSeconds != null && startInSeconds == 0L) {
                    if (endInSeconds != null && endInSeconds in selectionRight..selectionLeft) {
                        this.toastState.panel.updateState(AwS19S0001000_8(R.string.spl, 15))
                    }
                }
            }
        }

        // A new list, so the panel state does not share the caller's list.
        val segments = ArrayList<Pair<Long, Long>>().apply { addAll(list) }
        panel.updateState(AwS570S0100000_8(segments, 571))

        val state = panel.lifecycle.currentState
        // Playback resumes only while the panel is resumed and the player is idle.
        if (state == Lifecycle.State.RESUMED) {
            panel.trimSession?.let { session ->
                if (!session.editorContext.getPlayer().isPlaying) {
                    session.editorContext.getPlayer().play(false)
                }
            }
        }
    }
}
