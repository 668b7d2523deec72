/*
 * Forwards player progress to the edit page as a percentage. Updates are throttled, and they are
 * suppressed while the external seekingFlag is set or the editor state is dirty. onBuffering posts
 * its own task and restarts the throttle window.
 */
package app.ui

import com.ss.android.ugc.aweme.pcs.course.videoeditpage.ui.PcsCourseVideoEditMainAssem
import kotlin.jvm.internal.AwS31S0100001_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS83S0100100_32

class PlaybackProgressListener3(
    private val editMainAssem: PcsCourseVideoEditMainAssem,
    private val seekingFlag: BooleanRef,
    private val seekId: Long
) : PlayListener {
    var lastTickMillis = 0L
    override fun onBuffering() {
        ViewUtils.runInBackground(AwS559S0100000_32(editMainAssem, 942))
        lastTickMillis = System.currentTimeMillis()
    }

    override fun onPrepared() {
    }

    override fun onCompleted() {
    }

    override fun onProgress(code: Int, position: Long) {
        // Throttle progress updates to one per 250 ms.
        if (lastTickMillis + 250 >= System.currentTimeMillis()) {
            return
        }
        // SeekBarListener9 sets dirty to true before seeking, so updates stay suppressed until
        // dirty is reset.
        val uiFlag = editMainAssem.editorHolder?.editorState?.dirty
        if (seekingFlag.element || uiFlag == true) {
            return
        } else {
            val session = editMainAssem.editorHolder?.getSession()
            val currentProgress: Float = if (session != null) {
                val totalDuration = session.editorState.playerHolder?.getPlayer()?.getDuration() ?: 0L
                // Position 3000 of duration 12000 gives 25.0; a zero duration divides by 0f,
                // giving Infinity or NaN.
                position / totalDuration.toFloat() * 100
            } else {
                0.0f
            }
            ViewUtils.runInBackground(AwS31S0100001_32(editMainAssem, currentProgress, 1))
            // The timer is stamped only after an update is forwarded, so skipped ticks don't push
            // the next update back.
            lastTickMillis = System.currentTimeMillis()
            ViewUtils.runInBackground(AwS83S0100100_32(seekId, editMainAssem, 4))
        }
    }

    override fun onStopped() {
        ViewUtils.runInBackground(AwS559S0100000_32(editMainAssem, 943))
    }
}
