/*
 * Stops a caption session: posts an immediate callback for it, clears its running flag and cancel
 * task, sets status 3, then logs a "cancel" filler-word end.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import kotlin.jvm.internal.AwS535S0100000_8

class CancelCaptionTask(
    private val presenter: AutoCutSession
) : Task {
    override fun run() {
        ThreadDispatchHelper.postDelayed(0L, AwS535S0100000_8(presenter, 193))

        with(presenter) {
            running = false
            cancelTask = null
            updateStatus(3)
            // Single-media sessions log 1, others 0.
            VideoEditPageUtils.logDetectFillerWordsEnd(
                editModel,
                taskId,
                "cancel",
                null, null, null,
                if (isSingleMedia) 1 else 0,
                language
            )
        }
    }
}
